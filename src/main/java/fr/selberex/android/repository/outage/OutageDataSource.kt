/*
 * Fetches the current outage list over the network and delivers it as a single ApiResult through a
 * channel flow. Each collection builds a fresh API client with a named request record, enqueues
 * the call, and turns the asynchronous callback into either a Success or a typed NetworkError.
 * Whatever the outcome, the request record is built and handed to the system repository in a
 * coroutine launched on this class's IO scope. The flow stays open until the collector stops, and
 * then the pending call is cancelled.
 */
package fr.selberex.android.repository.outage

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.extension.sendResult
import fr.selberex.android.model.OutageResult
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.android.rest.Outage
import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiFactory
import outages.OutageSource
import fr.selberex.common.model.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class OutageDataSource(
    private val systemRepository: SystemRepositoryApi,
) : OutageSource, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getOutages() = channelFlow {
        // Passed to the API factory as requestBuilder; on a response it also receives the status
        // code before being built and handed on.
        val request = NetworkRequest.Builder("getOutages")
        val factory = ApiFactory.createApi(
            KrakenApi::class.java,
            "https://api-transit.example/v1/",
            requestBuilder = request
        )
        val outagesCall = factory.getOutages("API_KEY_PLACEHOLDER", "fr")

        outagesCall.enqueue(object : Callback<OutageResult?> {
            override fun onFailure(call: Call<OutageResult?>, throwable: Throwable) {
                // Launched in this class's own scope rather than the flow's, so handing over the
                // request record is not cancelled when the collector goes away.
                this@OutageDataSource.launch { systemRepository.executeRequest(request.build()) }
                sendResult(
                    ApiResult.Error<List<Outage>>(
                        when {
                            // Matched on the exception message text, so a timeout reported with
                            // any other wording falls through to Unknown.
                            throwable.message == "timeout" -> NetworkError.Timeout
                            throwable is UnknownHostException -> NetworkError.NoConnection
                            else -> NetworkError.Unknown
                        }
                    )
                )
            }

            override fun onResponse(
                call: Call<OutageResult?>,
                response: Response<OutageResult?>
            ) {
                this@OutageDataSource.launch {
                    request.setResponseCode(response.code())
                    systemRepository.executeRequest(request.build())
                }

                // A response without a body, including non-2xx responses whose body Retrofit
                // leaves null, becomes ImpossibleToParse; a body whose outages field is null is
                // still a Success with an empty list.
                response.body()?.let { result ->
                    sendResult(
                        ApiResult.Success<List<Outage>>(
                            result.outages ?: emptyList()
                        )
                    )
                } ?: sendResult(
                    ApiResult.Error<List<Outage>>(
                        NetworkError.ImpossibleToParse
                    )
                )
            }
        })
        awaitClose { outagesCall.cancel() }
    }.flowOn(Dispatchers.IO)
}
