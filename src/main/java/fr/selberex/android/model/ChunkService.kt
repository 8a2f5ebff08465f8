package fr.selberex.android.model

import java.io.Serializable

/**
 * A ride on a line, from its boarding stop towards destination; times are written "HH:mm".
 */
data class ChunkService(
    val name: String,
    val lineName: String,
    val text: Text?,
    val departureTime: String?,
    val firstDepartureTime: String?,
    val firstArrivalTime: String,
    val duration: String?,
    val destination: Destination,
    val destinationStop: Destination?,
    val stop: ServiceStop?
) : Serializable {
    data class Destination(val name: String, val line: LineJourney) : Serializable

    data class ServiceStop(val destination: String, val journey: ServiceJourney?) : Serializable

    data class ServiceJourney(
        val operatorName: String?,
        val color: String?,
        val trainNumber: String?,
        val transportMode: TransportMode
    ) : Serializable
}
