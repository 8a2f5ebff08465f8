package catcher

import android.content.Context
import com.minevel.androidsdkerrorcatcher.api.EnvelopeApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Holds the error catcher once initialized: the API the report tasks post their envelopes to.
 */
class ErrorCatcherHolder private constructor(val context: Context, val envelopeApi: EnvelopeApi) {

    companion object {
        /**
         * Base address of the error catcher's server (a setting).
         */
        var baseUrl = "https://errorcatcher.example/"

        var instance: ErrorCatcherHolder? = null
            private set

        fun initialize(context: Context) {
            val envelopeApi = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(RawJsonConverterFactory)
                .build()
                .create(EnvelopeApi::class.java)
            instance = ErrorCatcherHolder(context, envelopeApi)
        }
    }

    /**
     * Sends a String body as it is: the envelope is already JSON.
     */
    private object RawJsonConverterFactory : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody("application/json".toMediaType()) } else null
    }
}
