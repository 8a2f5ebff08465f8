package fr.selberex.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.selberex.android.R
import java.io.Serializable

@Entity(tableName = "stoppoint")
data class StopPoint(
    @PrimaryKey
    val id: String,
    val name: String,
    val city: String,
    val lat: Double?,
    val lon: Double?,
    @ColumnInfo(name = "idstoparea")
    val idStopArea: String,
    val opcode: String,
    @ColumnInfo(name = "transporttype")
    val transportType: String,
    @ColumnInfo(name = "handicappedcompliance")
    val handicappedCompliance: Int?,
    val network: List<String>,
    val lines: List<String>
) : Serializable {

    val type: StopPointType?
        get() = StopPointType.fromCode(transportType)

    val latitude: Double?
        get() = lat

    val longitude: Double?
        get() = lon

    val location: SelberexLatLng
        get() = SelberexLatLng(lat ?: 0.0, lon ?: 0.0)

    companion object {
        // Keys are StopPointType codes; the empty key covers points with no transport type.
        fun markerIconMap(): Map<String?, Int> = mapOf(
            "a" to R.drawable.marker_bus,
            "b" to R.drawable.marker_bus,
            "c" to R.drawable.marker_metro,
            "d" to R.drawable.marker_tram,
            "t" to R.drawable.ic_marker_telepherique,
            "" to R.drawable.marker_stoparea
        )

        fun pinkMarkerIconMap(): Map<String?, Int> = mapOf(
            "a" to R.drawable.marker_bus_pink,
            "b" to R.drawable.marker_bus_pink,
            "c" to R.drawable.marker_metro_pink,
            "d" to R.drawable.marker_tram_pink,
            "t" to R.drawable.ic_marker_telepherique_pink,
            "" to R.drawable.marker_stoparea
        )
    }
}
