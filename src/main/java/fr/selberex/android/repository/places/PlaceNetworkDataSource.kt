package fr.selberex.android.repository.places

import com.google.gson.Gson
import com.google.gson.JsonParser
import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.model.Place
import fr.selberex.android.rest.PlaceRest
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.NetworkError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiFactory

/**
 * The places search of the transit data API.
 */
class PlaceNetworkDataSource @Inject constructor() : PlacesNetworkDataSourceInterface {

    override fun getPlaces(): Flow<PlacesResponse> = searchPlaces("")

    override fun searchPlaces(query: String): Flow<PlacesResponse> = flow {
        emit(PlacesResponse.Loading())
        val api = ApiFactory.create(KrakenApi::class.java, "${Constants.BASE_URL}/v1/", networkRequestBuilder = NetworkRequest.Builder("searchPlaces"))
        val body = api.getPlaces(Constants.API_KEY, "fr", query).body()!!.string()
        val places = JsonParser.parseString(body).asJsonObject.getAsJsonObject("placesList").get("place")
        emit(PlacesResponse.Success(Gson().fromJson(places, Array<PlaceRest>::class.java).map(::Place)))
    }.catch { emit(PlacesResponse.Error(NetworkError.Unknown)) }.flowOn(Dispatchers.IO)
}
