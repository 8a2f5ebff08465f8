/*
 * Contract for fetching or searching places as flows and for building the user's position as a
 * Place.
 */
package fr.selberex.android.repository.places

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow

interface PlacesRepositoryInterface {
    fun getPlaces(): Flow<PlacesResponse>
    fun searchPlaces(query: String): Flow<PlacesResponse>
    fun userPositionPlace(position: LatLng?): Place
}
