/*
 * Represents a stop area as a serializable value with id, name, city and coordinates, built
 * directly or from compact JSON with one-letter keys, and converts to a map LatLng or a
 * schedule-less StopAreaSch.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.rest.StopAreaSch
import org.json.JSONObject
import java.io.Serializable

class StopArea(var id: String = "",
               var name: String = "",
               var city: String = "",
               var lat: Double? = 0.0,
               var lon: Double? = 0.0) : Serializable {

    companion object {}

    constructor(stopAreaJson: JSONObject) :
            this(stopAreaJson.optString("i"),
                    stopAreaJson.optString("n"),
                    stopAreaJson.optString("c"),
                    stopAreaJson.optString("y").toDouble(),
                    stopAreaJson.optString("x").toDouble()
            )

    /**
     * Null coordinates fall back to 0.0.
     */
    fun getLatLng(): LatLng {
        return LatLng(lat ?: 0.toDouble(), lon ?: 0.toDouble())
    }

    fun getToStopAreaSch(): StopAreaSch {
        // The city is passed as both city id and city name.
        return StopAreaSch(cityId = this.city,
                cityName = this.city,
                id = this.id,
                name = this.name,
                schedules = emptyList())
    }

    override fun toString(): String {
        return "ID :" + id + " Name :" + name + " City :" + city + " Lat :" + lat + " Long :" + lon
    }

}
