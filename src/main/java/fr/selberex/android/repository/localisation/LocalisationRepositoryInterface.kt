/*
 * Declares the location operations callers depend on, so they receive LocalisationRepository
 * through the Hilt binding rather than constructing it.
 */
package fr.selberex.android.repository.localisation

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

interface LocalisationRepositoryInterface {
    var dontAskAgain: Boolean
    fun hasLocationPermission(): Boolean
    fun isOutsideArea(position: LatLng): Boolean

    //GPS Position
    fun isGpsEnabled(): Boolean
    var actualGpsPosition: Flow<LatLng?>
    var lastKnewPosition: Flow<LatLng?>

    val bearingLocation: Flow<Location>
}
