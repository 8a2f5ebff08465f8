/*
 * Lets Hilt supply TadAuthRepository wherever the singleton component is asked for
 * TadAuthRepositoryInterface.
 */
package fr.selberex.android.repository.tad

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Dagger Module for TadAuthRepository dependencies
 * @see TadAuthRepositoryInterface
 */
@Module
@InstallIn(SingletonComponent::class)
interface TadAuthRepositoryModule {
    /**
     * Hilt never runs this method; it uses only the parameter and return types.
     */
    @Binds
    fun bindTadAuthRepositoryInterface(tadAuthRepository: TadAuthRepository): TadAuthRepositoryInterface
}
