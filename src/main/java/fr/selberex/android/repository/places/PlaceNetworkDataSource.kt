package fr.selberex.android.repository.places

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.model.Place
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.toNetworkError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiFactory

/**
 * Places from the transit data API: all of them, or those matching a query.
 */
class PlaceNetworkDataSource @Inject constructor() : PlacesNetworkDataSourceInterface {

    override fun getPlaces(): Flow<PlacesResponse> = places("getPlaces", null)

    override fun searchPlaces(query: String): Flow<PlacesResponse> = places("searchPlaces", query)

    private fun places(label: String, term: String?): Flow<PlacesResponse> = flow {
        emit(PlacesResponse.Loading())
        val api = ApiFactory.create(KrakenApi::class.java, "${Constants.BASE_URL}/v1/", networkRequestBuilder = NetworkRequest.Builder(label))
        val response = api.getPlaces(Constants.API_KEY, "fr", term)
        emit(response.body()?.let { PlacesResponse.Success(it.placesList?.place?.map(::Place)) }
            ?: PlacesResponse.Error(if (response.code() == 404) NetworkError.ResourceNotFound else NetworkError.BadFormattedResponse))
    }.catch {
        emit(PlacesResponse.Error(it.toNetworkError()))
    }.flowOn(Dispatchers.IO)
}
