package fr.selberex.common.model

import java.io.Serializable

data class Entrance(
    val id: String,
    val lat: Double?,
    val lon: Double?,
    val idStopArea: String,
    val stairs: Int,
    val elevators: Int,
    val escalators: Int,
    val lines: List<EntranceLine>
) : Serializable {

    val stopAreaId: String
        get() = idStopArea

    val latitude: Double?
        get() = lat

    val longitude: Double?
        get() = lon

    val location: SelberexLatLng
        get() = SelberexLatLng(lat ?: 0.0, lon ?: 0.0)
}
