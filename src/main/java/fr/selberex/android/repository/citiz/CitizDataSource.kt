/*
 * Fetches the station list over HTTP and turns it into a cold flow of network results. Each
 * collection builds a fresh API client, enqueues one asynchronous call and maps its callback into
 * a single Success or Error result. Alongside that, it records the request through the system
 * repository, adding the response code when a response arrives. Stopping the collector cancels the
 * call.
 */
package fr.selberex.android.repository.citiz

import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.extension.sendResult
import fr.selberex.android.model.CitizStation
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.NetworkError
import network.ApiFactory
import fr.selberex.common.model.NetworkResult
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import contract.CitizStationsSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CitizDataSource @Inject constructor(
    private val systemRepository: SystemRepositoryApi
) : CitizStationsSource, CoroutineScope {
    /**
     * Request-recording coroutines launched from the callbacks run on the IO dispatcher with no
     * parent Job, so cancelling the flow does not cancel them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun networkStations(): Flow<NetworkResult<List<CitizStation>>> =
        callbackFlow<NetworkResult<List<CitizStation>>> {
            // One builder is shared by both callbacks, which build the record from it. Only
            // onResponse sets a response code first.
            val networkRequest = NetworkRequest.Builder("getCitizStations")
            val api = ApiFactory.create(
                api = KrakenApi::class.java,
                baseUrl = "https://api.transit.example/v1/",
                networkRequestBuilder = networkRequest,
                timeout = 35L
            )

            // enqueue returns at once and reports back on a callback thread, so results are passed
            // on through sendResult rather than emitted from this block.
            val call = api.getCitizStations(TOKEN, "fr")
            call.enqueue(object : Callback<List<CitizStation>> {
                override fun onFailure(call: Call<List<CitizStation>>, t: Throwable) {
                    this@CitizDataSource.launch {
                        val request = networkRequest.build()
                        systemRepository.executeRequest(request)
                    }

                    when {
                        // A host that cannot be resolved counts as no connection. A throwable
                        // whose message is exactly "timeout" counts as a timeout. Anything else is
                        // reported as unknown.
                        t is UnknownHostException -> sendResult(
                            NetworkResult.Error(errorCode = NetworkError.NoConnection)
                        )

                        t.message == "timeout" -> sendResult(
                            NetworkResult.Error(errorCode = NetworkError.Timeout)
                        )

                        else -> sendResult(
                            NetworkResult.Error(errorCode = NetworkError.Unknown)
                        )
                    }
                }

                // Retrofit calls this for every HTTP status, not only success, and a non-2xx
                // response has a null body. So a 404, for example, is reported as
                // BadFormattedResponse rather than through onFailure.
                override fun onResponse(call: Call<List<CitizStation>>, response: Response<List<CitizStation>>) {
                    this@CitizDataSource.launch {
                        networkRequest.setResponseCode(response.code())
                        val request = networkRequest.build()
                        systemRepository.executeRequest(request)
                    }

                    val stations = response.body()

                    if (stations == null) {
                        sendResult(NetworkResult.Error(errorCode = NetworkError.BadFormattedResponse))
                    } else {
                        sendResult(NetworkResult.Success(stations))
                    }
                }
            })

            // Keeps the channel open until the collector stops or the channel closes, then cancels
            // the call if it is still in flight.
            awaitClose {
                call.cancel()
            }
        }

    companion object {
        private const val TOKEN = "YOUR_KRAKEN_API_TOKEN"
    }
}
