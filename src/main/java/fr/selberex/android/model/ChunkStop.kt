package fr.selberex.android.model

import fr.selberex.common.model.SelberexLatLng
import java.io.Serializable

/**
 * A stop of the journey where the traveller boards (departureStopName), alights
 * (arrivalStopName) or changes (isConnection).
 */
data class ChunkStop(
    val id: String?,
    val name: String?,
    val stopPointId: String?,
    val text: Text?,
    val time: String?,
    val firstTime: String?,
    val isConnection: Boolean?,
    val departureStopName: String?,
    val arrivalStopName: String?,
    val connectionPlace: ConnectionPlace?,
    val latLng: SelberexLatLng?
) : Serializable {
    data class ConnectionPlace(val name: String) : Serializable
}
