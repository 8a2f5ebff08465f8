package fr.selberex.common.model.journey

import fr.selberex.common.model.SelberexLatLng
import java.io.Serializable

/**
 * Origin or destination of a journey: the user's position, a place known by id, or bare
 * coordinates.
 */
sealed class OriginDestination(
    open val label: String?,
    open val coordinates: SelberexLatLng
) : Serializable {

    data object UserLocation : OriginDestination(null, SelberexLatLng(0.0, 0.0))

    data object Unknown : OriginDestination(null, SelberexLatLng(0.0, 0.0))

    data class Identifier(
        val identifier: String,
        override val label: String,
        override val coordinates: SelberexLatLng
    ) : OriginDestination(label, coordinates)

    data class Coordinates(
        override val coordinates: SelberexLatLng,
        override val label: String?
    ) : OriginDestination(label, coordinates)
}
