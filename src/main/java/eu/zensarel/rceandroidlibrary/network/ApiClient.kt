/*
 * Builds and caches the Retrofit services the library uses: a sales service reached through
 * baseServerUrl, a second sales service on the same URL, and an auth service at authServerUrl.
 * Each service getter creates its service lazily through createRetrofit. createRetrofit in turn
 * lazily builds one Gson and one OkHttpClient that every service then shares, and it can trust a
 * certificate from a raw resource through SslConfig. The wrapper getters build their request
 * objects on top of those services and cache them as well. Each getter swallows exceptions, so
 * callers receive null, and a later call retries whatever was not cached.
 */
package eu.zensarel.rceandroidlibrary.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.rceandroidlibrary.authapi.AuthService
import eu.zensarel.rceandroidlibrary.authwrapper.AuthApiWrapper
import eu.zensarel.rceandroidlibrary.ssl.SslConfig
import eu.zensarel.rceandroidlibrary.shared.CERT_RAW_RES_ID
import eu.zensarel.rceandroidlibrary.shared.authServerUrl
import eu.zensarel.rceandroidlibrary.shared.baseServerUrl
import eu.zensarel.rceandroidlibrary.salesapi.SalesWebService
import eu.zensarel.rceandroidlibrary.salesrequests.SalesRequestBuilder
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Classe principale fournissant les services et wrappers API partagés
 */
class ApiClient(val context: Context) {
    /**
     * Cached once built. Setting it back to null makes getAuthWrapper build a new one on its next
     * call.
     */
    var authWrapper : AuthApiWrapper? = null
    private var authService : AuthService? = null
    var vadWrapper : SalesRequestBuilder? = null
    private var vadService : SalesWebService? = null
    var otherWrapper : SalesRequestBuilder? = null
    private var otherService : SalesWebService? = null
    /**
     * Shared by every Retrofit that createRetrofit builds. If it is set before the first call,
     * createRetrofit uses it as is and skips the SSL, interceptor and timeout setup.
     */
    var okHttpClient: OkHttpClient? = null
    var gson: Gson? = null
    /**
     * Created lazily inside createRetrofit, and only while the client is being built; it holds the
     * trust manager and socket factory read from the raw certificate.
     */
    var sslConfig: SslConfig? = null

    companion object {
        /**
         * Shared instance, filled by ApiClientProvider.getInstance on first use.
         */
        var instance : ApiClient? = null
    }

    /**
     * Returns null when Gson or the client could not be built, because both setup blocks swallow
     * their exceptions. The Retrofit.Builder call itself is not guarded here, so an invalid
     * baseUrl throws to the caller, and the service getters catch it.
     */
    fun createRetrofit(baseUrl: String): Retrofit? {
        var retrofit : Retrofit? = null
        try {
            if(gson == null) {
                gson = GsonBuilder()
                    .setPrettyPrinting()
                    .create()
            }
        } catch(e : Exception){
            // ignored
        }

        // Copied into a local val so the null check below can smart-cast it for
        // GsonConverterFactory.
        val finalGson = gson

        try {
            // The client is built only on the first call, so the certificate is read once and
            // later base URLs reuse the same client, timeouts and interceptor.
            if (okHttpClient == null) {

                if(sslConfig == null) {
                    sslConfig = SslConfig(context)
                }

                // SSL Management
                val builder = OkHttpClient.Builder()

                var inputStream : InputStream? = null
                // A zero id skips the resource lookup, and a failure to open the resource also
                // leaves the stream null. In both cases the builder keeps OkHttp's default trust
                // settings.
                if(CERT_RAW_RES_ID != 0) {
                    try {
                        inputStream = sslConfig?.context?.getResources()?.openRawResource(CERT_RAW_RES_ID)
                    }catch (e : Exception){
                        inputStream = null
                    }
                }

                if (inputStream != null) {
                    // Chargement des certificats dans le TrustManager
                    sslConfig?.initSsl(inputStream)

                    val trustManager = sslConfig?.trustManager
                    val socketFactory = sslConfig?.socketFactory

                    // initSsl swallows its own errors and can leave one field set and the other
                    // null, so the custom socket factory is installed only when both exist.
                    if (trustManager != null && socketFactory != null) {
                        builder.sslSocketFactory(socketFactory, trustManager)
                    }

                }

                // Every response then passes through ContentTypeInterceptor before Gson parses it.
                builder.addInterceptor(ContentTypeInterceptor())

                // Connect and write time out after 12 seconds, reads after 20.
                okHttpClient = builder
                    .connectTimeout(12, TimeUnit.SECONDS)
                    .writeTimeout(12, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            }
        }catch (e : Exception){
            // ignored
        }

        if(okHttpClient != null && finalGson != null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(finalGson))
                .client(okHttpClient!!)
                .build()
        }

        return retrofit
    }


    // API Service Vad (Singleton)
    fun getVadService(): SalesWebService? {

        try {
            if(vadService == null) {
                // A null or empty baseServerUrl falls back to the built-in VAD address.
                val baseUrl = baseServerUrl
                    .takeIf { !it.isNullOrEmpty() }
                    ?: "https://rcet.transit.example/WS_VAD/"

                // Stays null if createRetrofit returns null, so the next call tries again.
                vadService = createRetrofit(baseUrl)?.create(SalesWebService::class.java)
            }
        }catch (e: Exception){
            // ignored
        }

        return vadService
    }

    fun getOtherService(): SalesWebService? {

        try {
            // Same base URL and interface as the VAD service, but a separate cached instance built
            // from its own Retrofit, which shares the client and Gson.
            if(otherService == null) {
                val baseUrl = baseServerUrl
                    .takeIf { !it.isNullOrEmpty() }
                    ?: "https://rcet.transit.example/WS_VAD/"

                otherService = createRetrofit(baseUrl)?.create(SalesWebService::class.java)
            }
        }catch (e: Exception){
            // ignored
        }

        return otherService
    }

    fun getVadWrapper(contextWebApiInstance: ContextWebApi): SalesRequestBuilder? {

        try {
            // getVadService is called twice here; the second call returns the instance cached by
            // the first. The wrapper stays null while the service cannot be created.
            if (vadWrapper == null && getVadService() != null) {
                vadWrapper = SalesRequestBuilder(getVadService()!!)
            }
        }catch (e: Exception){
            // ignored
        }

        return vadWrapper
    }

    fun getOtherWrapper(contextWebApiInstance: ContextWebApi): SalesRequestBuilder? {

        try {
            // Same pattern as getVadWrapper, on top of the separately cached other service.
            if (otherWrapper == null && getOtherService() != null) {
                otherWrapper = SalesRequestBuilder(getOtherService()!!)
            }
        }catch (e: Exception){
            // ignored
        }

        return otherWrapper
    }

    // API Service Auth (Singleton)
    fun getAuthService(): AuthService? {
        try {
            if(authService == null) {
                // Uses authServerUrl, falling back to the built-in auth address when it is null or
                // empty.
                val baseUrl = authServerUrl
                    .takeIf { !it.isNullOrEmpty() }
                    ?: "https://rce.transit.example/WS_VAD_AUTH/"

                authService = createRetrofit(baseUrl)?.create(AuthService::class.java)
            }
        }catch (e: Exception){
            // ignored
        }

        return authService
    }

    fun getAuthWrapper(contextWebApiInstance: ContextWebApi): AuthApiWrapper? {

        try {
            // Built on the cached auth service, so it stays null while that service cannot be
            // created.
            if (authWrapper == null && getAuthService() != null) {
                authWrapper = AuthApiWrapper(getAuthService()!!)
            }
        }catch (e: Exception){
            // ignored
        }

        return authWrapper
    }
}
