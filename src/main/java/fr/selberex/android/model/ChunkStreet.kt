package fr.selberex.android.model

import fr.selberex.android.model.journey.Coordinates
import java.io.Serializable

/**
 * A walk along one street; length is in metres.
 */
data class ChunkStreet(
    val name: String?,
    val departureTime: String?,
    val length: String,
    val endPlace: EndPlace
) : Serializable {
    data class EndPlace(val coordinates: Coordinates) : Serializable

    companion object
}
