package fr.selberex.android.repository.bike

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiFactory
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Bike-share stations and their live availability, from the transit data API.
 */
class BikeNetworkDataSource @Inject constructor() : BikeNetworkDataSourceInterface {

    // BikeStation has no generated Moshi adapter: Gson reads it by field name.
    private fun api(label: String) = ApiFactory.create(
        KrakenApi::class.java,
        "${Constants.BASE_URL}/v1/",
        converterFactory = GsonConverterFactory.create(),
        networkRequestBuilder = NetworkRequest.Builder(label)
    )

    override fun getAllBikes(): Flow<BikeResponse> = stations("getAllBikes", null, null)

    override fun getNearbyBikeStations(latitude: String, longitude: String): Flow<BikeResponse> =
        stations("getNearbyBikeStations", latitude, longitude)

    private fun stations(label: String, latitude: String?, longitude: String?): Flow<BikeResponse> = flow {
        emit(BikeResponse.Loading())
        val response = api(label).getBikeStations(Constants.API_KEY, "fr", latitude, longitude)
        emit(response.body()?.let { BikeResponse.Success(it) } ?: BikeResponse.Error(HttpException(response)))
    }.catch { emit(BikeResponse.Error(it)) }.flowOn(Dispatchers.IO)
}
