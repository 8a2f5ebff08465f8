package eu.zensarel.rceandroidlibrary.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that sets the Content-Type header with charset on responses
 * and repairs replacement characters in the response body.
 */
class ContentTypeInterceptor : Interceptor {
    /**
     * Intercept the incoming response to add the Content-Type header with charset.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        val responseBody = originalResponse.body

        // With no body, only the Content-Type header is replaced.
        return if (responseBody == null) {
            originalResponse.newBuilder()
                .body(responseBody)
                .header("Content-Type", "application/json; charset=utf-8")
                .build()
        } else {
            // The rebuilt body keeps the original content type; only the header set below carries
            // the utf-8 charset.
            val originalContentType = originalResponse.body!!.contentType()

            // The whole body is read into a string here and replaced by a rebuilt one, so the
            // returned response never carries the original body.
            val body = responseBody.string()

            // Replace U+FFFD replacement characters with 'é'
            val fixedBody = body.replace("\uFFFD", "\u00E9")

            val newBody = fixedBody.toResponseBody(originalContentType)

            originalResponse.newBuilder()
                .body(newBody)
                .header("Content-Type", "application/json; charset=utf-8")
                .build()
        }
    }
}
