/*
 * Parking response decoded by Moshi: an expiration string, an optional Message and the ParkAndRide
 * list.
 */
package fr.selberex.android.rest

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ParkingResult(
        val expirationDate: String,
        val message: Message?,
        val park_and_ride: List<ParkAndRide>
)
