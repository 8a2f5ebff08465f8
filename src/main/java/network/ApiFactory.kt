package network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds a Retrofit service whose request (address and exchange log) is recorded in the given
 * [NetworkRequest.Builder]; [timeout] is in seconds.
 */
object ApiFactory {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    fun <T> create(
        api: Class<T>,
        baseUrl: String,
        converterFactory: Converter.Factory = MoshiConverterFactory.create(moshi),
        networkRequestBuilder: NetworkRequest.Builder,
        timeout: Long = 35L
    ): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                networkRequestBuilder.setCURL("curl -X ${chain.request().method} \"${chain.request().url}\"")
                chain.proceed(chain.request())
            }
            .addInterceptor(HttpLoggingInterceptor { networkRequestBuilder.appendLog(it) }
                .setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        return Retrofit.Builder()
            .baseUrl(Constants.url(baseUrl))
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(api)
    }
}
