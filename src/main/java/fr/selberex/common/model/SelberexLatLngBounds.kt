package fr.selberex.common.model

import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable

data class SelberexLatLngBounds(val southwest: SelberexLatLng, val northeast: SelberexLatLng) : Serializable {

    fun toLatLngBounds(): LatLngBounds = LatLngBounds(southwest.latLng(), northeast.latLng())

    companion object {
        fun fromLatLngBounds(bounds: LatLngBounds): SelberexLatLngBounds = SelberexLatLngBounds(
            SelberexLatLng(bounds.southwest.latitude, bounds.southwest.longitude),
            SelberexLatLng(bounds.northeast.latitude, bounds.northeast.longitude)
        )
    }
}
