package eu.zensarel.gateway

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import eu.zensarel.api2.AppConfig
import eu.zensarel.sdkticketing.calypso.domain.gatewayinterface.CalypsoGatewayInterface
import eu.zensarel.sdkticketing.cardoperation.domain.gatewayinterface.CardOperationGatewayInterface
import eu.zensarel.sdkticketing.cardoperation.infra.httpgateway.HttpCardOperationGateway
import eu.zensarel.sdkticketing.coupon.domain.gatewayinterface.CouponGatewayInterface
import eu.zensarel.sdkticketing.coupon.infra.httpgateway.HttpCouponGateway
import eu.zensarel.sdkticketing.service.domain.gatewayinterface.ServiceGatewayInterface
import eu.zensarel.sdkticketing.service.infra.httpgateway.HttpServiceGateway
import eu.zensarel.sdkticketing.user.domain.gatewayinterface.UserGatewayInterface
import eu.zensarel.sdkticketing.user.infra.httpgateway.HttpUserGateway
import eu.zensarel.sdkticketing.validation.domain.gatewayinterface.ValidationGatewayInterface
import eu.zensarel.sdkticketing.validation.infra.httpgateway.HttpValidationGateway
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP stack of the SDK's back-end (AppConfig.serverConfig.baseUrl) and hands out its gateways.
 */
class GatewayProvider(private val context: Context) {

    companion object {
        var instance: GatewayProvider? = null

        @JvmName("requireInstance")
        fun getInstance(): GatewayProvider = instance!!

        fun getInstance(context: Context): GatewayProvider =
            instance ?: GatewayProvider(context.applicationContext).also { instance = it }
    }

    fun buildClient(timeout: GatewayTimeout = GatewayTimeout.MEDIUM): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeout.seconds, TimeUnit.SECONDS)
        .readTimeout(timeout.seconds, TimeUnit.SECONDS)
        .writeTimeout(timeout.seconds, TimeUnit.SECONDS)
        .build()

    fun gsonConverter(): Converter.Factory = GsonConverterFactory.create(
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    )

    fun buildRetrofit(client: OkHttpClient, converter: Converter.Factory): Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.serverConfig.baseUrl)
        .client(client)
        .addConverterFactory(converter)
        .build()

    fun <T> api(cls: Class<T>, timeout: GatewayTimeout = GatewayTimeout.MEDIUM): T =
        buildRetrofit(buildClient(timeout), gsonConverter()).create(cls)

    fun getCalypsoGateway(timeout: GatewayTimeout = GatewayTimeout.MEDIUM): CalypsoGatewayInterface =
        api(CalypsoGatewayInterface::class.java, timeout)

    fun getCardOperationGateway() = HttpCardOperationGateway(api(CardOperationGatewayInterface::class.java), context)
    fun getCouponGateway() = HttpCouponGateway(api(CouponGatewayInterface::class.java), context)
    fun getServiceGateway() = HttpServiceGateway(api(ServiceGatewayInterface::class.java), context)
    fun getUserGateway() = HttpUserGateway(api(UserGatewayInterface::class.java), context)
    fun getValidationGateway() = HttpValidationGateway(api(ValidationGatewayInterface::class.java), context)
}
