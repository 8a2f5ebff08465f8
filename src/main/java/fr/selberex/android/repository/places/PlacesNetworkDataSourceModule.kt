/*
 * Hilt wiring, installed in the singleton component, so that asking for
 * PlacesNetworkDataSourceInterface injects PlaceNetworkDataSource.
 */
package fr.selberex.android.repository.places

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PlacesNetworkDataSourceModule  {
    @Binds
    fun bindPlaceNetworkDataSourceInterface(placeNetworkDataSource: PlaceNetworkDataSource): PlacesNetworkDataSourceInterface
}
