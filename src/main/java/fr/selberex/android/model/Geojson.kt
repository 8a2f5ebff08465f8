/*
 * Holds a geometry's type, properties and coordinate lists, and turns the coordinates into points
 * or a WKT coordinate string.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import fr.selberex.common.model.SelberexLatLng

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Geojson(val type: String?, val properties: List<PropertyClass?>?, val coordinates: List<List<Double>>?): Serializable {

    fun getLatLng(): List<SelberexLatLng> {
        return this.coordinates?.map { SelberexLatLng(lat = it.first(), lon = it.last()) }?.toList() ?: listOf()
    }

    /**
     * Writes each pair as "last first". An empty inner list makes first() or last() throw.
     */
    fun getWkt(): String {
        return this.coordinates?.joinToString(",") { "${it.last()} ${it.first()}"} ?: ""
    }

}
