package eu.zensarel.rceandroidlibrary.network

import qp.s_2
import qp.y_2
import qp.z_2

/**
 * Interceptor that sets the Content-Type header with charset on responses
 * and repairs replacement characters in the response body.
 */
class ContentTypeInterceptor : s_2 {
    /**
     * Intercept the incoming response to add the Content-Type header with charset.
     */
    override fun intercept(chain: s_2.a_2): y_2 {
        val originalResponse = chain.b(chain.r())

        val responseBody = originalResponse.a()

        // With no body, only the Content-Type header is replaced.
        return if (responseBody == null) {
            originalResponse.p()
                .b(responseBody)
                .a("Content-Type", "application/json; charset=utf-8")
                .c()
        } else {
            // The rebuilt body keeps the original content type; only the header set below carries
            // the utf-8 charset.
            val originalContentType = originalResponse.a()!!.f()

            // The whole body is read into a string here and replaced by a rebuilt one, so the
            // returned response never carries the original body.
            val body = responseBody.i()

            // Replace U+FFFD replacement characters with 'é'
            val fixedBody = body.replace("\uFFFD", "\u00E9")

            val newBody = z_2.b.b(fixedBody, originalContentType)

            originalResponse.p()
                .b(newBody)
                .a("Content-Type", "application/json; charset=utf-8")
                .c()
        }
    }
}
