package fr.selberex.common.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class SelberexLatLng(val lat: Double, val lon: Double) : Serializable {

    val latitude: Double
        get() = lat

    val longitude: Double
        get() = lon

    fun latLng(): LatLng = LatLng(lat, lon)

    fun toLatLng(): LatLng = latLng()

    fun toMaplibreLatLng(): org.maplibre.android.geometry.LatLng = org.maplibre.android.geometry.LatLng(lat, lon)

    /**
     * Returns metres.
     */
    fun distance(other: SelberexLatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(lat, lon, other.lat, other.lon, result)
        return result[0]
    }
}
