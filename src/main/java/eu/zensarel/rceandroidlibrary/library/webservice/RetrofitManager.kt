/*
 * Builds and caches the HTTP gateways that the library uses for auth, common, sales and data-sales
 * calls. One process-wide instance comes from getRetrofitManagerInstance. Each internal
 * get...Gateway call lazily wraps a Retrofit service interface, and that interface is created from
 * a fresh Retrofit built on the shared Gson and OkHttpClient. The OkHttpClient is built once, with
 * a CertificateValidator trust setup when CERT_RAW_RES_ID is nonzero. Every getter catches
 * exceptions, passes them to toTreat and returns its cached field, which stays null if creation
 * failed, so the next call tries again.
 */
package eu.zensarel.rceandroidlibrary.library.webservice

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.rceandroidlibrary.auth.domain.gatewayinterface.AuthGatewayInterface
import eu.zensarel.rceandroidlibrary.auth.infra.httpgateway.HttpAuthGateway
import eu.zensarel.rceandroidlibrary.commons.domain.gatewayinterface.CommonGatewayInterface
import eu.zensarel.rceandroidlibrary.commons.infra.httpgateway.HttpCommonGateway
import eu.zensarel.rceandroidlibrary.datasales.domain.gatewayinterface.DataSalesGatewayInterface
import eu.zensarel.rceandroidlibrary.datasales.infra.httpgateway.HttpDataSalesGateway
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.library.webservice.certificate.CertificateValidator
import eu.zensarel.rceandroidlibrary.sales.domain.gatewayinterface.SalesGatewayInterface
import eu.zensarel.rceandroidlibrary.sales.infra.httpgateway.HttpSalesGateway
import eu.zensarel.rceandroidlibrary.shared.CERT_RAW_RES_ID
import eu.zensarel.rceandroidlibrary.shared.authServerUrl
import eu.zensarel.rceandroidlibrary.shared.baseServerUrl
import eu.zensarel.rceandroidlibrary.shared.isDebugModeEnabled
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class is based on Singleton design pattern.
 * The purpose of this class is to prepare the retrofit's different service implementation,
 * initialise the needed dependencies (ex gson,okhttpc...).
 * */
class RetrofitManager (val context: Context) {
    /**
     * Built once by getOkHttpClient and shared by every Retrofit instance this manager creates.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Created on the first getOkHttpClient call from the manager's context; it supplies the socket
     * factory and trust manager when a certificate resource is set.
     */
    private var certificateValidator: CertificateValidator? = null
    /**
     * Service interfaces, each created once by its matching private get...Interface method from a
     * Retrofit instance of its own.
     */
    private var salesGatewayInterface: SalesGatewayInterface? = null
    private var authGatewayInterface: AuthGatewayInterface? = null
    private var commonGatewayInterface: CommonGatewayInterface? = null
    private var dataSalesGatewayInterface: DataSalesGatewayInterface? = null
    /**
     * Gateway wrappers built on those interfaces; each stays null until its get...Gateway call
     * succeeds.
     */
    private var authGateway: HttpAuthGateway? = null
    private var salesGateway: HttpSalesGateway? = null
    private var commonGateway: HttpCommonGateway? = null
    private var dataSalesGateway: HttpDataSalesGateway? = null
    /**
     * Shared by the converter factory of every Retrofit instance; created by getGson.
     */
    private var gson:Gson?=null


    /**
     * Get the retrofitManager Instance a public function
     * */
     companion object {
        /**
         * Holds the first manager created, so the context passed on later calls is ignored.
         */
        private var retrofitManagerInstance:RetrofitManager? = null
        /**
         * Returns the single instance and creates it on the first call; the result is null only if
         * the constructor threw.
         */
        fun getRetrofitManagerInstance(context: Context): RetrofitManager? {
            try {
                if (retrofitManagerInstance == null) {
                    retrofitManagerInstance = RetrofitManager(context)
                }
            } catch (e: Exception) {
                e.toTreat()
            }
            return retrofitManagerInstance
        }
    }

    /**
     * Retrieve authentification Retrofit service interface
     */
    private fun getAuthInterface(): AuthGatewayInterface? {
        try {
            // A failure leaves the field null, so the Retrofit instance for the auth server is
            // built again on the next call until one succeeds.
            if (authGatewayInterface == null) {
                // Auth calls use authServerUrl, while the other three interfaces use
                // baseServerUrl.
                val retrofitInstance = getRetrofitInstanceFor(authServerUrl)
                authGatewayInterface = retrofitInstance?.create(AuthGatewayInterface::class.java)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return authGatewayInterface
    }

    /**
     * Retrieve common Retrofit service interface
     */
    private fun getCommonInterface(): CommonGatewayInterface? {
        try {
            if (commonGatewayInterface == null) {
                // Gets a Retrofit instance of its own even though sales and data-sales use the
                // same base URL, because getRetrofitInstanceFor does not cache.
                val retrofitInstance = getRetrofitInstanceFor(baseServerUrl)
                commonGatewayInterface =
                    retrofitInstance?.create(CommonGatewayInterface::class.java)

            }

        } catch (e: Exception) {
            e.toTreat()
        }
        return commonGatewayInterface
    }

    /**
     * Retrieve data sales Retrofit service interface
     */
    private fun getDataSalesInterface(): DataSalesGatewayInterface? {
        try {
            if (dataSalesGatewayInterface == null) {
                val retrofitInstance = getRetrofitInstanceFor(baseServerUrl)
                dataSalesGatewayInterface =
                    retrofitInstance?.create(DataSalesGatewayInterface::class.java)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return dataSalesGatewayInterface
    }

    /**
     * Generate Gson object
     * */
    private fun getGson():Gson?{
        try {
            if (gson == null) {
                // The built object is stored, so every converter factory shares one Gson.
                gson = GsonBuilder().g()
                    .create()
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return gson
    }

    /**
     * Generate OkHttp client object
     * */
    private fun getOkHttpClient():OkHttpClient?{
        try {
            if (okHttpClient == null) {
                // The validator is kept even if building the client later throws, so a retry
                // reuses it.
                if(certificateValidator == null){
                    certificateValidator = CertificateValidator(context)
                }
                val okHttpClientBuilder = OkHttpClient.Builder()
                // A zero resource id means no certificate is configured, and the builder gets no
                // custom socket factory.
                if (CERT_RAW_RES_ID != 0) {
                    val trustStream = certificateValidator?.trustedCertificatesInputStream(CERT_RAW_RES_ID)
                    // If the raw resource yields no stream, the custom trust setup is skipped
                    // without any error.
                    if (trustStream != null) {
                        certificateValidator?.prepareCertificateValidator(trustStream)
                        // Both the socket factory and the trust manager must exist after
                        // preparation; if either is null, the builder's TLS settings are left as
                        // they are.
                        if (certificateValidator?.getTrustManager() != null && certificateValidator?.getSslSocketFactory() != null) {
                            okHttpClientBuilder.sslSocketFactory(certificateValidator!!.getSslSocketFactory()!!, certificateValidator!!.getTrustManager()!!)
                        }
                    }
                }
                // The interceptor is handed to the builder whether or not debug mode is on.
                okHttpClientBuilder.a(ResponseEncodingInterceptor())
                // Level.BODY makes HttpLoggingInterceptor record headers and full bodies, so it is
                // only created when isDebugModeEnabled is true.
                if (isDebugModeEnabled) {
                    val loggingInterceptor =
                        HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    okHttpClientBuilder.a(loggingInterceptor)
                }
                // The client is stored only after build succeeds, so an exception anywhere above
                // leaves okHttpClient null and the whole setup runs again on the next call.
                okHttpClient = okHttpClientBuilder.d(12, TimeUnit.SECONDS)
                    .L(12, TimeUnit.SECONDS)
                    .J(20, TimeUnit.SECONDS).build()
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return okHttpClient
    }

    /**
     * Create a retrofit instance for the given base url
     * */
    private fun getRetrofitInstanceFor(baseUrl:String):Retrofit?{
        // Builds a new Retrofit on every call, so the callers cache the service interfaces
        // instead. Exceptions thrown here are not caught locally but by each calling getter.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .f(getOkHttpClient())
            .build()

    }

    /**
     * Retrieve sales Retrofit service interface
     */
    private fun getSalesInterface(): SalesGatewayInterface? {
        try {
            if (salesGatewayInterface == null) {
                val retrofitInstance = getRetrofitInstanceFor(baseServerUrl)
                salesGatewayInterface = retrofitInstance?.create(SalesGatewayInterface::class.java)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return salesGatewayInterface
    }

    /**
     * Retrieve the auth Gateway
     * @see HttpAuthGateway
     * @see AuthGatewayInterface
     * */
    internal fun getAuthGateway(): HttpAuthGateway? {
        try {
            // getAuthInterface is called twice, but the second call returns the cached interface;
            // if it is null, no gateway is built and null is returned.
            if (authGateway == null && getAuthInterface() != null) {
                authGateway = HttpAuthGateway(getAuthInterface()!!)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return authGateway
    }

    /**
     * Retrieve the common Gateway
     * @see HttpCommonGateway
     * @see CommonGatewayInterface
     * */
    internal fun getCommonGateway(): HttpCommonGateway? {
        try {
            // Same pattern as getAuthGateway: the gateway is created once, and only after its
            // interface exists.
            if (commonGateway == null && getCommonInterface() != null) {
                commonGateway = HttpCommonGateway(getCommonInterface()!!)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return commonGateway
    }

    /**
     * Retrieve the data sales Gateway
     * @see HttpDataSalesGateway
     * @see DataSalesGatewayInterface
     * */
    internal fun getDataSalesGateway(): HttpDataSalesGateway? {
        try {
            // A null data-sales interface leaves the gateway null, so callers must handle a null
            // result.
            if (dataSalesGateway == null && getDataSalesInterface() != null) {
                dataSalesGateway = HttpDataSalesGateway(getDataSalesInterface()!!)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return dataSalesGateway
    }

    /**
     * Retrieve the sales Gateway
     * @see HttpSalesGateway
     * @see SalesGatewayInterface
     * */
    internal fun getSalesGateway(): HttpSalesGateway? {
        try {
            // The sales gateway is built once, only when getSalesInterface returns a non-null
            // interface.
            if (salesGateway == null && getSalesInterface() != null) {
                salesGateway = HttpSalesGateway(getSalesInterface()!!)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return salesGateway
    }

    /**
     * Private class used as OkHttp interceptor: replaces the replacement
     * character in the response body with "é" and sets a JSON content type
     * */
    private class ResponseEncodingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The request is forwarded unchanged; only the response is rewritten.
            val originalResponse = chain.proceed(chain.request())

            val responseBody = originalResponse.body
            // With no body there is nothing to rewrite, so the response is rebuilt with the same
            // null body.
            return if (responseBody == null) {
                originalResponse.newBuilder().body(responseBody)
                    .a("Content-Type", "application/json; charset=utf-8").build()
            } else {
                originalResponse.newBuilder()
                    .body(
                        ResponseBody.create(
                            originalResponse.body!!.contentType(),
                            responseBody.string().replace("\uFFFD", "é")
                        )
                    )
                    .a("Content-Type", "application/json; charset=utf-8").build()
            }
        }
    }
}
