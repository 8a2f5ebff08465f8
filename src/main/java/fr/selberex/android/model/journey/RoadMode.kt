package fr.selberex.android.model.journey

import androidx.annotation.Keep
import fr.selberex.android.model.JourneyTransportMode
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Different road mode available
 * @param annotation : text identifier of the mode
 */
@JsonClass(generateAdapter = false)
@Keep
enum class RoadMode(val annotation: String) : Serializable {
    /**
     * Pedestrian liaisons.
     */
    Walk("walk"),
    /**
     * Pedestrian liaisons for people using wheelchairs.
     */
    Wheelchair("wheelchair"),

    /**
     * Bike liaisons
     */
    Bike("bike"),

    /**
     * Car liaisons to parking
     */
    Car("car");

    /**
     * Returns the associated [JourneyTransportMode]
     */
    val mode: JourneyTransportMode
        get() = when (this) {
            // Only Bike and Car have their own modes; Walk and Wheelchair fall back to TRANSPORTS,
            // as would any new constant added later.
            Bike -> JourneyTransportMode.VLS
            Car -> JourneyTransportMode.PARKING
            else -> JourneyTransportMode.TRANSPORTS
        }
}
