/*
 * Makes JourneyRepository the implementation that Hilt supplies wherever
 * JourneyRepositoryInterface is requested in the singleton component.
 */
package fr.selberex.android.repository.journey

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring of the journey repository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface JourneyRepositoryModule {
    /**
     * The parameter type must itself be injectable for this binding to resolve.
     */
    @Binds
    fun bindJourneyRepositoryInterface(journeyRepository: JourneyRepository): JourneyRepositoryInterface
}
