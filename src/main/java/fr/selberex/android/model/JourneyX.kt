package fr.selberex.android.model

import fr.selberex.android.extension.formatDuration
import java.io.Serializable
import java.util.Date

/**
 * One journey of the route planner: its chunks (walks, stops and rides) in travel order.
 * duration is written "HH:mm:ss".
 */
data class JourneyX(
    val arrivalDateTime: Date,
    val chunks: List<Chunk>,
    val co2Emission: String,
    val departureDateTime: Date,
    val duration: String
) : Serializable {
    val departureDate: Date
        get() = departureDateTime

    // Duration with its largest unit, e.g. "25min"
    val formattedDuration: String?
        get() = duration.formatDuration()
}
