/*
 * Models a stop point's schedule response: a departures block and an expiration string, with
 * nested types for each departure, its destinations and the stop area, all declared non-null.
 * Parsing goes through fromJson, which hands the nested types to Moshi.
 */
package fr.selberex.android.rest

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class StopPointSchedule(
        val departures: StopPointDepartures,
        val expirationDate: String
) {
    companion object {
        /**
         * Builds a fresh Moshi instance on each call, so repeated parsing pays the setup cost
         * every time. Malformed JSON, or a required field that is absent, throws from the adapter
         * rather than producing a partial object.
         */
        fun fromJson(json: String): StopPointSchedule? =
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(StopPointSchedule::class.java).fromJson(json)
    }

    @JsonClass(generateAdapter = true)
    data class StopPointDepartures(
            val departure: List<StopPointDeparture>,
            val stop: Stop,
            val stopArea: StopAreaDeparture
    )

    @JsonClass(generateAdapter = true)
    data class StopPointDeparture(
            val dateTime: String,
            val destination: List<StopPointDestination>,
            val line: LineSch,
            val realTime: String
    )

    @JsonClass(generateAdapter = true)
    data class StopAreaDeparture(
            val cityName: String,
            val cityId: String,
            val id: String,
            val name: String
    )

    @JsonClass(generateAdapter = true)
    data class StopPointDestination(
            val cityName: String,
            val id: String,
            val name: String
    )
}
