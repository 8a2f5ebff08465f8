/*
 * Room entity for an entrance of a stop area, which can also be built from a compact JSON object.
 * The JSON constructors read short keys, parse the numbers from their string form and always set
 * state_ok to 1. The one-argument form takes the stop-area id from the "sa" key.
 */
package fr.selberex.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import java.io.Serializable

@Entity(tableName = "Entrance")
class Entrance(
    @PrimaryKey
    @ColumnInfo(name = "entrance_id")
    val id: String,
    val lat: Double?,
    val lon: Double?,
    val idStopArea: String,
    val stairs: Int,
    val elevators: Int,
    val escalators: Int,
    val state_ok: Int
) : Serializable {

    @Ignore
    private val stateOk: Boolean = state_ok == 1

    val latLng: LatLng
        get() = LatLng(lat ?: 0.0, lon ?: 0.0)

    @Ignore
    constructor(entranceJson: JSONObject) : this(
        entranceJson,
        entranceJson.optString("sa")
    )

    @Ignore
    constructor(entranceJson: JSONObject, idSA: String) : this(
        entranceJson.optString("i"),
        entranceJson.optString("y").toDouble(),
        entranceJson.optString("x").toDouble(),
        idSA,
        entranceJson.optString("s").toInt(),
        entranceJson.optString("el").toInt(),
        entranceJson.optString("es").toInt(),
        1
    )

    override fun toString(): String {
        return "ID :" + this.id + " Lat :" + this.lat + " Long :" + this.lon + " ID SA :" + this.idStopArea + " STAIRS :" + this.stairs + " ELEVATORS :" + this.elevators + " ESCALATORS :" + this.escalators + " STATE_OK :" + this.stateOk
    }

    companion object

}
