package fr.selberex.android.model

import androidx.annotation.Keep
import fr.selberex.common.model.SelberexLatLng
import java.io.Serializable

/**
 * Navitia coordinates, as strings; unparsable values give no position.
 */
@Keep
data class Coord(
    val lat: String?,
    val lon: String?
) : Serializable {
    val latLng: SelberexLatLng?
        get() {
            val latitude = lat?.toDoubleOrNull() ?: return null
            val longitude = lon?.toDoubleOrNull() ?: return null
            return SelberexLatLng(latitude, longitude)
        }

    val wkt: String?
        get() = if (lat != null && lon != null) "$lon $lat" else null
}
