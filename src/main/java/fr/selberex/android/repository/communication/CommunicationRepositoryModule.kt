package fr.selberex.android.repository.communication

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed for the whole application: SplashRepository needs it as well as the view models.
 */
@InstallIn(SingletonComponent::class)
@Module
interface CommunicationRepositoryModule {
    @Binds
    fun bindCommunicationRepositoryInterface(communicationRepository: CommunicationRepository): CommunicationRepositoryInterface
}
