/*
 * Creates HTTP gateways for ticketing features using Retrofit and OkHttp, through one process-wide
 * instance that holds only a weak reference to a Context. initWith must run before getInstance.
 * Every gateway getter builds a new OkHttpClient, Gson and Retrofit instance on each call, so no
 * network objects are reused between calls. The needToBeFast flag switches from 12-second timeouts
 * (20 seconds for the whole call) to 3 seconds, and each gateway wrapper receives the same weak
 * Context reference.
 */
package eu.zensarel.sdkticketing.shared.retrofit

import common.CryptoUtils
import android.content.Context
import androidx.annotation.Keep
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.sdkticketing.acknowledge.domain.gatewayinterface.AcknowledgeGatewayInterface
import eu.zensarel.sdkticketing.acknowledge.infra.httpgateway.HttpAcknowledgeGateway
import eu.zensarel.sdkticketing.cardoperation.domain.gatewayinterface.CardOperationGatewayInterface
import eu.zensarel.sdkticketing.cardoperation.infra.httpgateway.HttpCardOperationGateway
import eu.zensarel.sdkticketing.coupon.domain.gatewayinterface.CouponGatewayInterface
import eu.zensarel.sdkticketing.coupon.infra.httpgateway.HttpCouponGateway
import eu.zensarel.sdkticketing.service.domain.gatewayinterface.ServiceGatewayInterface
import eu.zensarel.sdkticketing.service.infra.httpgateway.HttpServiceGateway
import eu.zensarel.sdkticketing.tariff.domain.gatewayinterface.TariffGatewayInterface
import eu.zensarel.sdkticketing.tariff.infra.httpgateway.HttpTariffGateway
import eu.zensarel.sdkticketing.user.domain.gatewayinterface.UserGatewayInterface
import eu.zensarel.sdkticketing.user.infra.httpgateway.HttpUserGateway
import eu.zensarel.sdkticketing.validation.domain.gatewayinterface.ValidationGatewayInterface
import eu.zensarel.sdkticketing.validation.infra.httpgateway.HttpValidationGateway
import config.NetworkConfig
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tools.IdGenerator

/**
 * The weak reference does not keep the Context alive. Once the Context is collected, get() returns
 * null both here and in every gateway built from this instance.
 */
@Keep
class RetrofitManager(private val contextWeakReference: WeakReference<Context>){

    @Keep
    companion object {

        /**
         * initWith replaces this only when it is empty or when its Context has been collected.
         */
        private var retrofitManagerSingleton: RetrofitManager? = null

        fun getInstance(): RetrofitManager {
            // The !! operator throws a NullPointerException if initWith has not yet created an
            // instance.
            return retrofitManagerSingleton!!
        }

        internal fun initWith(context: Context) {
            try {
                // While the held Context is still alive, a newly passed context is ignored. After
                // that Context has been collected, the next call creates a fresh instance with the
                // new one.
                if (retrofitManagerSingleton == null || retrofitManagerSingleton?.contextWeakReference?.get() == null) {
                    retrofitManagerSingleton = RetrofitManager(
                        WeakReference(context)
                    )
                }
            } catch (e: Exception) {
                // The exception is logged, and the previous value, which may be null, stays in
                // place.
                CryptoUtils.logException(e)
            }
        }
    }

// ---------------------------------------------------- Private Methods -----------------------------------------------

    // Shorter timeouts when the caller needs a fast answer
    private fun getOkHttpClient(needToBeFast: Boolean = false): OkHttpClient {
        // The logged figure matches the connect, read and write timeouts, not the overall call
        // timeout.
        IdGenerator.d("CURRENT TIMEOUT IS ${if (needToBeFast) 3 else 12}")
        return OkHttpClient.Builder().apply {
            if (NetworkConfig.isDebug) {
            }
            // With needToBeFast false, connect, read and write each get 12 s and the whole call
            // gets 20 s. With true, all four get 3 s, so the entire call must finish within 3 s.
            connectTimeout(if (!needToBeFast) 12 else 3, TimeUnit.SECONDS)
            readTimeout(if (!needToBeFast) 12 else 3, TimeUnit.SECONDS)
            writeTimeout(if (!needToBeFast) 12 else 3, TimeUnit.SECONDS)
            callTimeout(if (!needToBeFast) 20 else 3, TimeUnit.SECONDS)
        }.build()
    }


    /**
     * Retrofit.Builder rejects a base URL whose path does not end in a slash.
     */
    private fun getRetrofit(okHttpClient: OkHttpClient,gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Retrofit.create returns a proxy that implements the interface's annotated methods on top of
     * the client and Gson passed in.
     */
    private fun getAcknowledgeGatewayInterface(needToBeFast: Boolean): AcknowledgeGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson())
            .create(AcknowledgeGatewayInterface::class.java)

    private fun getCardOperationGatewayInterface(needToBeFast: Boolean): CardOperationGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson()).create(CardOperationGatewayInterface::class.java)

    private fun getCouponGatewayInterface(needToBeFast: Boolean): CouponGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson())
            .create(CouponGatewayInterface::class.java)

    private fun getGson(): Gson =
        GsonBuilder().g()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .c()
            .create()

    /**
     * Only the service and user interface getters give needToBeFast a default value.
     */
    private fun getServiceGatewayInterface(needToBeFast: Boolean = false): ServiceGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson()).create(ServiceGatewayInterface::class.java)

    private fun getTariffGatewayInterface(needToBeFast: Boolean): TariffGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson())
            .create(TariffGatewayInterface::class.java)

    private fun getUserGatewayInterface(needToBeFast: Boolean = false): UserGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson()).create(UserGatewayInterface::class.java)

    private fun getValidationGatewayInterface(needToBeFast: Boolean): ValidationGatewayInterface =
        getRetrofit(getOkHttpClient(needToBeFast),getGson()).create(ValidationGatewayInterface::class.java)


// ---------------------------------------------------- Public Methods -----------------------------------------------

    internal fun getAcknowledgeGateway(needToBeFast: Boolean = false): HttpAcknowledgeGateway =
        HttpAcknowledgeGateway(getAcknowledgeGatewayInterface(needToBeFast),contextWeakReference)
    /**
     * Each of these getters wraps a newly built Retrofit proxy in its Http gateway class together
     * with this instance's weak Context reference. Normal timeouts apply unless needToBeFast is
     * true.
     */
    internal fun getCardOperationGateway(needToBeFast: Boolean = false): HttpCardOperationGateway =
        HttpCardOperationGateway(getCardOperationGatewayInterface(needToBeFast),contextWeakReference)
    internal fun getCouponGateway(needToBeFast: Boolean = false): HttpCouponGateway =
        HttpCouponGateway(getCouponGatewayInterface(needToBeFast),contextWeakReference)
    internal fun getServiceGateway(needToBeFast: Boolean = false): HttpServiceGateway =
        HttpServiceGateway(getServiceGatewayInterface(needToBeFast),contextWeakReference)
    internal fun getTariffGateway(needToBeFast: Boolean = false): HttpTariffGateway =
        HttpTariffGateway(getTariffGatewayInterface(needToBeFast),contextWeakReference)
    internal fun getUserGateway(needToBeFast: Boolean = false): HttpUserGateway =
        HttpUserGateway(getUserGatewayInterface(needToBeFast),contextWeakReference)
    /**
     * The return type is inferred as HttpValidationGateway.
     */
    internal fun getValidationGateway(needToBeFast: Boolean = false) =
        HttpValidationGateway(getValidationGatewayInterface(needToBeFast),contextWeakReference)
}
