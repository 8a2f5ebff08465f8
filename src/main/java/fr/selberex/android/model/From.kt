/*
 * Holds one place entry with optional address, poi, stop point and stop area parts, and reduces
 * them to one coordinate or WKT string using a fixed lookup order.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import fr.selberex.common.model.SelberexLatLng

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class From(val embedded_type: String?,
                val id: String?,
                val quality: Long?,
                val name: String?,
                val address: AddressNavitia? = null,
                val distance: String? = null,
                val poi: PoiNavitia? = null,
                val stop_point: Stop? = null,
                val stop_area: Stop? = null): Serializable {
    /**
     * Tries address, then poi, stop_area and stop_point. A non-null poi or stop_point coord ends
     * the search even if its latLng is null. Returns null when nothing matches.
     */
    fun getLatLng(): SelberexLatLng? {
        address?.coord?.latLng?.let { return it }
        poi?.coord?.let { return it.latLng }
        stop_area?.coord?.latLng?.let { return it }
        stop_point?.coord?.let { return it.latLng }
        return null
    }

    /**
     * Uses the same order and stopping rule as getLatLng, but returns the wkt text.
     */
    fun getWkt(): String? {
        address?.coord?.wkt?.let { return it }
        poi?.coord?.let { return it.wkt }
        stop_area?.coord?.wkt?.let { return it }
        stop_point?.coord?.let { return it.wkt }
        return null
    }

}
