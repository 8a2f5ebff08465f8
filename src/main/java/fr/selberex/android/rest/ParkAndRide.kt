/*
 * Immutable record of one park-and-ride site decoded from JSON by Moshi's generated adapter. Every
 * property is required except realtime_infos, which defaults to null when its key is absent.
 */
package fr.selberex.android.rest

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ParkAndRide(
    val address: String,
    val city: String,
    val has_message: Boolean,
    val has_realtime: Boolean,
    val id: String,
    val name: String,
    val realtime_infos: RealtimeInfos? = null,
    val services: List<String>,
    val stop_area: String,
    val total_prm_parking_spots: Long,
    val total_standard_parking_spots: Long,
    val transport_modes: List<String>,
    val x: String,
    val y: String
) {
    companion object
}
