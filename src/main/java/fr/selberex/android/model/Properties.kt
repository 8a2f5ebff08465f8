/*
 * Holds one record's attributes as 24 nullable strings, even counts such as parking spots, so any
 * key missing from the JSON stays null; PropertiesJsonAdapter reads and writes each field by its
 * exact name.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter is a nullable String with no default, so the adapter must pass all
 * 24 in declaration order.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Properties(
    val coach: String?,
    val carpooling_area: String?,
    val charging_point: String?,
    val postcode: String?,
    val type: String?,
    val operator: String?,
    val linéo: String?,
    val bicycle_park: String?,
    val odt: String?,
    val school_bus: String?,
    val shuttle: String?,
    val park_ride: String?,
    val stopAreaID: String?,
    val aerial_tram: String?,
    val bus: String?,
    val train: String?,
    val tramway: String?,
    val address: String?,
    val city_name: String?,
    val metro: String?,
    val ref: String?,
    val total_prm_parking_spots: String?,
    val realtime_system: String?,
    val total_standard_parking_spots: String?
): Serializable
