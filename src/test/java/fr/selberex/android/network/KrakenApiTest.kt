package fr.selberex.android.network

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.stubs.transit.TransitServer
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transit API through ApiFactory: car-sharing stations and lift outages, with the exchange logged for the debug screen. */
@RunWith(RobolectricTestRunner::class)
class KrakenApiTest {

    @Test
    fun citizStationsAndOutagesAreReadAndLogged() { TransitServer().pointApp().use { server ->
        val request = NetworkRequest.Builder("getCitizStations")
        val api = ApiFactory.create(api = KrakenApi::class.java, baseUrl = "https://api.transit.example/v1/", networkRequestBuilder = request, timeout = 5L)

        val stations = api.getCitizStations("key", "fr").execute().body()!!
        assertEquals(listOf(1001L, 1002L), stations.map { it.apiId })
        assertTrue(request.build().cURL.contains(server.url + "/v1/citiz_stations.json?key=key&lang=fr"))

        val outages = api.getOutages("key", "fr").execute().body()!!.outages!!
        assertEquals(listOf("Jean Jaurès"), outages.map { it.stop_area_name })
        assertEquals(2, outages.single().rank.b)
    } }
}
