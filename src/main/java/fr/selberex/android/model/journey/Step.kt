/*
 * One journey step as parsed from JSON: seven required fields, then nullable groups defaulting to
 * null, which the payload may omit.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time, and keys that are absent fall back to
 * the null defaults.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Step(
    val duration: Long,
    val distance: Long,
    val startCoordinates: Coordinates,
    val endCoordinates: Coordinates,
    val polyline: String,
    val number: Long,
    val type: String,

    val availableSeats: Long? = null,
    val car: Car? = null,
    val driver: Driver? = null,
    val pickupTime: String? = null,
    val preferences: Preferences? = null,
    val price: Price? = null,


    val lineName: String? = null,
    val lineType: Long? = null,
    val direction: String? = null,

    val onboardingTime: String? = null,
    val onboardingStop: BoardingStop? = null,
    val offboardingStop: BoardingStop? = null,
    val startTime: String? = null
) {
    /**
     * An empty companion lets extensions be declared on Step itself.
     */
    companion object
}
