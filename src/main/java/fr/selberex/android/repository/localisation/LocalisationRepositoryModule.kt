/*
 * Hilt binding that supplies LocalisationRepository wherever LocalisationRepositoryInterface is
 * injected, installed in the singleton component.
 */
package fr.selberex.android.repository.localisation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LocalisationRepositoryModule {
    @Binds
    fun bindLocalisationRepositoryInterface(localisationRepository: LocalisationRepository): LocalisationRepositoryInterface
}
