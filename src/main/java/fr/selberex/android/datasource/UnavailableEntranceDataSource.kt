package fr.selberex.android.datasource

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.repository.entrance.OutageResponse
import fr.selberex.android.repository.entrance.UnavailableEntranceResponse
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
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * Lift and escalator outages, and the entrances they make unavailable, from the transit data API;
 * each collection asks again.
 */
class UnavailableEntranceDataSource @Inject constructor() : UnavailableEntranceDataSourceInterface {

    private fun api(label: String) = ApiFactory.create(
        KrakenApi::class.java,
        "${Constants.BASE_URL}/v1/",
        networkRequestBuilder = NetworkRequest.Builder(label)
    )

    override fun getUnavailableEntrances(): Flow<OutageResponse> = flow {
        emit(OutageResponse.Loading())
        val response = api("getOutages").getOutages(Constants.API_KEY, "fr").awaitResponse()
        emit(response.body()?.let { OutageResponse.Success(it.outages.orEmpty()) }
            ?: OutageResponse.Error(if (response.code() == 404) NetworkError.ResourceNotFound else NetworkError.BadFormattedResponse))
    }.catch {
        emit(OutageResponse.Error(it.toNetworkError()))
    }.flowOn(Dispatchers.IO)

    override fun getElevatorEntranceUnavailable(): Flow<UnavailableEntranceResponse> = flow {
        emit(UnavailableEntranceResponse.Loading())
        val response = api("getEntrancesKO").getEntrancesKO(Constants.API_KEY, "fr")
        emit(response.body()?.let { UnavailableEntranceResponse.Success(it) }
            ?: UnavailableEntranceResponse.Error(HttpException(response)))
    }.catch { emit(UnavailableEntranceResponse.Error(it)) }.flowOn(Dispatchers.IO)
}
