/*
 * Represents a stop point with location, parent stop area, operator code, transport type letter
 * and accessibility value, and is serializable. It can be built from two JSON shapes that use
 * different keys for the area and the operator code. The transport letter is resolved to a type
 * through StopPointType and also indexes the companion's marker drawable maps, where an empty
 * letter picks the stop-area marker.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import org.json.JSONObject
import java.io.Serializable

class StopPoint(var id: String = "",
                var name: String = "",
                var city: String = "",
                var lat: Double?,
                var lon: Double?,
                var idStopArea: String = "",
                var opCode: String = "",
                var transportType: String = "",
                var handicappedCompliance: Int? = 0) : Serializable {

    /**
     * Resolved at construction from transportType; stays null for a letter StopPointType does not
     * know and does not follow later changes to transportType.
     */
    var type: StopPointType? = StopPointType.getFromAnnotation(transportType)

    companion object {
        // Keyed by transport letter; a and b both give the bus marker.
        val stopPointDrawable: HashMap<String, Int> = hashMapOf(
                "a" to R.drawable.marker_bus,
                "b" to R.drawable.marker_bus,
                "c" to R.drawable.marker_metro,
                "d" to R.drawable.marker_tram,
                "t" to R.drawable.ic_marker_telepherique,
                "" to R.drawable.marker_stoparea
        )
        // Pink variant with the same keys; the empty key reuses the plain stop-area marker.
        val stopPointDrawablePink: HashMap<String, Int> = hashMapOf(
                "a" to R.drawable.marker_bus_pink,
                "b" to R.drawable.marker_bus_pink,
                "c" to R.drawable.marker_metro_pink,
                "d" to R.drawable.marker_tram_pink,
                "t" to R.drawable.ic_marker_telepherique_pink,
                "" to R.drawable.marker_stoparea
        )
    }

    /**
     * Takes the stop area id from the caller rather than the JSON and the operator code from key
     * o; missing or non-numeric coordinates throw NumberFormatException.
     */
    constructor(stopPointJson: JSONObject, idSA: String) :
            this(stopPointJson.optString("i"),
                    stopPointJson.optString("n"),
                    stopPointJson.optString("c"),
                    stopPointJson.optString("y").toDouble(),
                    stopPointJson.optString("x").toDouble(),
                    opCode = stopPointJson.optString("o"),
                    transportType = stopPointJson.optString("t"),
                    handicappedCompliance = stopPointJson.optInt("h")) {
        this.idStopArea = idSA
        this.type = StopPointType.getFromAnnotation(transportType)
    }

    /**
     * Reads the stop area id from sa and the operator code from oc; optInt gives 0 when h is
     * absent.
     */
    constructor(stopPointJson: JSONObject) :
            this(stopPointJson.optString("i"),
                    stopPointJson.optString("n"),
                    stopPointJson.optString("c"),
                    stopPointJson.optString("y").toDouble(),
                    stopPointJson.optString("x").toDouble(),
                    idStopArea = stopPointJson.optString("sa"),
                    opCode = stopPointJson.optString("oc"),
                    transportType = stopPointJson.optString("t"),
                    handicappedCompliance = stopPointJson.optInt("h")
            ) {
        this.type = StopPointType.getFromAnnotation(transportType)
    }

    fun getLatLng(): LatLng {
        return LatLng(lat ?: 0.toDouble(), lon ?: 0.toDouble())
    }

    /**
     * An unknown type prints as null.
     */
    override fun toString(): String {
        return "ID :" + id + " Name :" + name + " City :" + city + " Lat :" + lat + " Long :" + lon + " ID SA :" + idStopArea + " OP CODE :" + opCode + " TRANSPORT TYPE :" + type?.annotation + " HANDICAPPED COMPLIANCE :" + handicappedCompliance
    }

}
