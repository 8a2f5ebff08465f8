/*
 * Tells Hilt, in the application-wide singleton component, to satisfy requests for
 * TadAuthNetworkDataSourceInterface with TadAuthNetworkDataSource.
 */
package fr.selberex.android.repository.tad

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Dagger Module for TadAuthNetworkDataSource dependencies
 * @see TadAuthNetworkDataSourceInterface
 */
@Module
@InstallIn(SingletonComponent::class)
interface TadAuthNetworkDataSourceModule {
    /**
     * Abstract binding: Hilt never calls it and reads only the parameter and return types.
     */
    @Binds
    fun bindTadAuthNetworkDataSourceInterface(tadAuthNetworkDataSource: TadAuthNetworkDataSource): TadAuthNetworkDataSourceInterface
}
