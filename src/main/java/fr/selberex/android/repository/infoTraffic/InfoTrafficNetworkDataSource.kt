package fr.selberex.android.repository.infoTraffic

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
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
 * The traffic messages of the network, from the transit data API; each collection asks again.
 */
class InfoTrafficNetworkDataSource @Inject constructor() : InfoTrafficNetworkDataSourceInterface {

    override val infoTraffic: Flow<InfoTrafficResponse>
        get() = flow {
            emit(InfoTrafficResponse.Loading())
            val api = ApiFactory.create(
                KrakenApi::class.java,
                "${Constants.BASE_URL}/v1/",
                networkRequestBuilder = NetworkRequest.Builder("getInfoTraffic")
            )
            val response = api.getMessages("html", Constants.API_KEY, "fr")
            emit(response.body()?.let { InfoTrafficResponse.Success(it) }
                ?: InfoTrafficResponse.Error(if (response.code() == 404) NetworkError.ResourceNotFound else NetworkError.BadFormattedResponse))
        }.catch {
            emit(InfoTrafficResponse.Error(it.toNetworkError()))
        }.flowOn(Dispatchers.IO)
}
