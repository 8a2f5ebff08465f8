/*
 * Holds a latitude and longitude with an optional Address, and offers them as a SelberexLatLng or
 * as a longitude-first text pair; for example, latitude 48.85 and longitude 2.35 give "2.35
 * 48.85".
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import fr.selberex.common.model.SelberexLatLng

@JsonClass(generateAdapter = true)
@Keep
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val address: Address?,
) {
    val latLng: SelberexLatLng
        get() = SelberexLatLng(latitude, longitude)

    val wkt: String
        get() = "$longitude $latitude"

    companion object
}
