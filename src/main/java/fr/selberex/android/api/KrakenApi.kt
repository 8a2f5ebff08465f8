package fr.selberex.android.api

import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.OutageResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The transit data API (Kraken): car-sharing stations and lift/escalator outages.
 */
interface KrakenApi {
    @GET("citiz_stations.json")
    fun getCitizStations(@Query("key") key: String, @Query("lang") lang: String): Call<List<CitizStation>>

    @GET("access_outages.json")
    fun getOutages(@Query("key") key: String, @Query("lang") lang: String): Call<OutageResult?>
}
