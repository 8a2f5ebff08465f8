package fr.selberex.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "stoparea")
data class StopArea(
    @PrimaryKey
    val id: String,
    val name: String,
    val city: String,
    val lat: Double?,
    val lon: Double?
) : Serializable {

    val cityName: String
        get() = city

    val latitude: Double?
        get() = lat

    val longitude: Double?
        get() = lon

    /**
     * A missing coordinate becomes 0.0.
     */
    val location: SelberexLatLng
        get() = SelberexLatLng(lat ?: 0.0, lon ?: 0.0)
}
