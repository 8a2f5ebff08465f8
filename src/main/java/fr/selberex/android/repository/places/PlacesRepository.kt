/*
 * Passes both place queries straight to the injected network data source and returns its flows
 * unchanged, with no caching or mapping in between.
 */
package fr.selberex.android.repository.places

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PlacesRepository @Inject constructor(
    var networkDataSource: PlacesNetworkDataSourceInterface
): PlacesRepositoryInterface {
    override fun getPlaces(): Flow<PlacesResponse> = networkDataSource.getPlaces()
    override fun searchPlaces(query: String): Flow<PlacesResponse> = networkDataSource.searchPlaces(query)
}
