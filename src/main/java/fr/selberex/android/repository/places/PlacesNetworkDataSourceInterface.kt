/*
 * Contract for fetching all places, or only those matching a query, as flows.
 */
package fr.selberex.android.repository.places

import kotlinx.coroutines.flow.Flow

interface PlacesNetworkDataSourceInterface {
    fun getPlaces(): Flow<PlacesResponse>
    fun searchPlaces(query: String): Flow<PlacesResponse>
}
