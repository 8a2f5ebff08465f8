/*
 * Calls a Worldline payment API through Retrofit and turns each callback-based call into a Flow of
 * ApiResult. Each operation builds a new API client tied to a NetworkRequest builder, signs the
 * request with the secret key into a GCS v1HMAC authorization header, and enqueues the call. On
 * any HTTP response it records the status code and passes the built request to the system
 * repository. A present body becomes Success, an error body becomes Error, and a transport failure
 * or empty response becomes Failure(Unknown).
 */
package fr.selberex.android.repository.worldline

import network.ApiFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.PaymentDataSource
import converter.JsonConverterFactory
import fr.selberex.android.api.WorldlineApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.extension.sendResult
import fr.selberex.android.model.worldline.HostedCheckouts
import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.ApiResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import request.ApiRequest

class WorldlineNetworkDataSource(
    private val systemRepository: SystemRepositoryApi
) : PaymentDataSource, CoroutineScope {

    private val merchantId = "YOUR_MERCHANT_ID"
    private val secretKey ="YOUR_SECRET_KEY"

    /**
     * This object is the scope handed to enqueueRequest, and its context is only the IO
     * dispatcher, with no Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getPaymentDetails(
        merchantId: String,
        paymentId: String,
        hash : ApiRequest
    ):Flow<ApiResult<PaymentDetailsResponse>> = callbackFlow {
        val networkRequest = NetworkRequest.Builder("WLPaymentDetails")
        val api = ApiFactory.create(
            WorldlineApi::class.java,
            "https://payment.direct.worldline-solutions.com/v2/",
            JsonConverterFactory.create(),
            networkRequest
        )

        // The qualified this selects the class field, because the merchantId parameter shadows it
        // and is used only for the request path. The header joins that field with the signature
        // hash.sign makes from the secret key.
        val authorization = "GCS v1HMAC:${this@WorldlineNetworkDataSource.merchantId}:${hash.sign(secretKey)}"
        val paymentDetails = api.getPaymentDetails(merchantId,paymentId, authorization,hash.contentType(),hash.getDateFormatted())

        paymentDetails.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(p0: Call<PaymentDetailsResponse>, failure: Throwable) {
                sendResult(this@callbackFlow,ApiResult.Failure(NetworkError.Unknown))
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {

                // The status code is recorded only in onResponse, so a call that ends in onFailure
                // never reaches enqueueRequest.
                networkRequest.setResponseCode(response.code())
                systemRepository.enqueueRequest(networkRequest.build(),this@WorldlineNetworkDataSource)

                val userResponse = response.body()
                val errorBody = response.errorBody()
                // Order matters. Retrofit fills body only for 2xx responses and errorBody
                // otherwise, so the last branch catches a 2xx reply with no body, such as a 204.
                when{
                    userResponse != null -> sendResult(this@callbackFlow,ApiResult.Success(userResponse))
                    errorBody != null -> sendResult(this@callbackFlow,ApiResult.Error(errorBody))
                    else -> sendResult(this@callbackFlow,ApiResult.Failure(NetworkError.Unknown))
                }
            }
        })

        // This keeps the callbackFlow open until its channel is closed or the collector cancels.
        // Without it, returning from the block before the callback fires makes callbackFlow fail
        // with an IllegalStateException.
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override fun getPaymentUrl(
        hostedCheckouts: HostedCheckouts,
        hash: ApiRequest
    ): Flow<ApiResult<HostedCheckoutsResponse>> = callbackFlow {
        val networkRequest = NetworkRequest.Builder("WLHostedCheckouts")
        val api = ApiFactory.create(
            WorldlineApi::class.java,
            "https://payment.direct.worldline-solutions.com/v2/",
            JsonConverterFactory.create(),
            networkRequest
        )
        // No parameter shadows merchantId here, so it is the field. This call also sends the value
        // from hash.bodyHash() for the posted checkout body.
        val authorization = "GCS v1HMAC:${merchantId}:${hash.sign(secretKey)}"
        val paymentDetails = api.getPaymentUrl(
            "SelberexPassEasy",
            hostedCheckouts,
            hash.contentType(),
            hash.bodyHash(),
            hash.getDateFormatted(),
            authorization
        )

        paymentDetails.enqueue(object : Callback<HostedCheckoutsResponse> {
            override fun onFailure(p0: Call<HostedCheckoutsResponse>, failure: Throwable) {
                sendResult(this@callbackFlow,ApiResult.Failure(NetworkError.Unknown))
            }

            override fun onResponse(
                call: Call<HostedCheckoutsResponse>,
                response: Response<HostedCheckoutsResponse>
            ) {
                networkRequest.setResponseCode(response.code())
                systemRepository.enqueueRequest(networkRequest.build(),this@WorldlineNetworkDataSource)

                val userResponse = response.body()
                val errorBody = response.errorBody()
                when{
                    userResponse != null -> sendResult(this@callbackFlow,ApiResult.Success(userResponse))
                    errorBody != null -> sendResult(this@callbackFlow,ApiResult.Error(errorBody))
                    else -> sendResult(this@callbackFlow,ApiResult.Failure(NetworkError.Unknown))
                }
            }
        })
        awaitClose()
    }

}
