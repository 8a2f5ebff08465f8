/*
 * Maps JourneyNetworkDataSourceInterface to JourneyNetworkDataSource for any injection point in
 * the app-wide singleton component.
 */
package fr.selberex.android.repository.journey

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring of the journey network data source.
 */
@Module
@InstallIn(SingletonComponent::class)
interface JourneyNetworkDataSourceModule {
    /**
     * The binding has no body, so the parameter type must itself be injectable.
     */
    @Binds
    fun bindJourneyNetworkDataSourceInterface(journeyNetworkDataSource: JourneyNetworkDataSource): JourneyNetworkDataSourceInterface
}
