package fr.selberex.android.api

import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.EntranceKO
import fr.selberex.android.model.OutageResult
import fr.selberex.android.model.Traffic
import fr.selberex.android.rest.PlacesResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The transit data API (Kraken): car-sharing and bike stations, lift/escalator outages and
 * traffic messages.
 */
interface KrakenApi {
    @GET("citiz_stations.json")
    fun getCitizStations(@Query("key") key: String, @Query("lang") lang: String): Call<List<CitizStation>>

    @GET("access_outages.json")
    fun getOutages(@Query("key") key: String, @Query("lang") lang: String): Call<OutageResult?>

    /**
     * Without a position, all the stations; with one, the nearest first.
     */
    @GET("bike_stations.json")
    suspend fun getBikeStations(
        @Query("key") key: String,
        @Query("lang") lang: String,
        @Query("lat") latitude: String?,
        @Query("lon") longitude: String?
    ): Response<List<BikeStation>>

    @GET("messages.json")
    suspend fun getMessages(
        @Query("contentFormat") contentFormat: String,
        @Query("key") key: String,
        @Query("lang") lang: String
    ): Response<Traffic>

    /**
     * Ids of the metro entrances whose lift is out of order.
     */
    @GET("entrances_ko.json")
    suspend fun getEntrancesKO(@Query("key") key: String, @Query("lang") lang: String): Response<EntranceKO>

    /**
     * Park-and-ride car parks ("park_and_ride"), read as JSON by the Parking constructors.
     */
    @GET("park_and_ride.json")
    suspend fun getParkAndRides(@Query("key") key: String, @Query("lang") lang: String): Response<ResponseBody>

    /**
     * Places (stop areas, stations) whose name holds the term; all of them without one.
     */
    @GET("places.json")
    suspend fun getPlaces(@Query("key") key: String, @Query("lang") lang: String, @Query("term") term: String?): Response<PlacesResult>

    /**
     * Journeys of a planner request: its fields (JourneyPlanner's: places, first/last datetime, datetime represents,
     * road mode, profile, forbidden uris, rolling stocks, data freshness) as query parameters.
     */
    @GET("journeys.json")
    suspend fun getJourneys(@Query("key") key: String, @Query("lang") lang: String, @QueryMap planner: Map<String, String>): Response<ResponseBody>
}
