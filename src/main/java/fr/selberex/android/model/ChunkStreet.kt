package fr.selberex.android.model

import fr.selberex.android.model.journey.Coordinates
import java.io.Serializable

/**
 * A walk along one street; length is in metres, text the instruction, times "HH:mm:ss".
 */
data class ChunkStreet(
    val name: String?,
    val departureTime: String?,
    val length: String,
    val endPlace: EndPlace,
    val text: Text? = null,
    val arrivalTime: String? = null
) : Serializable {
    data class EndPlace(val coordinates: Coordinates) : Serializable

    companion object
}
