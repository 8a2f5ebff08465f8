/*
 * Makes Hilt supply ElevatorWarningRepository wherever ElevatorWarningRepositoryInterface is
 * requested.
 */
package fr.selberex.android.repository.elevatorWarnings

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Hilt module scoped to a ViewModel's lifetime.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface ElevatorWarningRepositoryModule {
    /**
     * Since this binding lives in ViewModelComponent, application-wide singletons cannot inject
     * it.
     */
    @Binds
    fun bindElevatorWarningRepositoryInterface(repository: ElevatorWarningRepository): ElevatorWarningRepositoryInterface
}
