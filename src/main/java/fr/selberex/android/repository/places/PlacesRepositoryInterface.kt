/*
 * Contract the rest of the app uses to fetch or search places as flows.
 */
package fr.selberex.android.repository.places

import kotlinx.coroutines.flow.Flow

interface PlacesRepositoryInterface {
    fun getPlaces(): Flow<PlacesResponse>
    fun searchPlaces(query: String): Flow<PlacesResponse>
}
