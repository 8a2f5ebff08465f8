/*
 * Checks whether the remote service is reachable, turning one asynchronous HTTP call into a flow.
 * Each attempt is logged through the system repository on a coroutine in this IO scope, with the
 * response code when one arrives.
 */
package fr.selberex.android.repository.rce

import dl.ApiClientFactory
import fr.selberex.android.api.ConduentApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.extension.sendResult
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.NetworkResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vf.RceDataSourceContract

internal class RceDataSource(private val systemRepository: SystemRepositoryApi) :
  RceDataSourceContract,
  CoroutineScope {

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO

  override fun isAvailable(): Flow<NetworkResult<*>> = callbackFlow {
    val builder = NetworkRequest.Builder("rceAvailable")
    val rceAvailable = ApiClientFactory
      .create(
        ConduentApi::class.java,
        ConduentApi.baseUrl(),
        networkRequestBuilder = builder,
        readTimeoutInSeconds = 10
      )
      .isAvailable()

    rceAvailable.enqueue(
      object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
          // Failures log the request without a response code; only a throwable whose message is
          // exactly timeout maps to Timeout.
          this@RceDataSource.launch { systemRepository.executeRequest(builder.build()) }
          sendResult(
            NetworkResult.Error(
              if (t.message == "timeout") NetworkError.Timeout
              else NetworkError.Unknown
            )
          )
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
          this@RceDataSource.launch {
            builder.setResponseCode(response.code())
            systemRepository.executeRequest(builder.build())
          }
          // Any HTTP response counts as Success, carrying true only for code 200, so a 503 yields
          // Success(false).
          sendResult(NetworkResult.Success(response.code() == 200))
          // The body is closed after the result is sent, since only the status code is read.
          response.body()?.close()
        }
      }
    )

    // Keeps the flow open until the collector cancels, which then cancels the pending call.
    awaitClose { rceAvailable.cancel() }
  }
}
