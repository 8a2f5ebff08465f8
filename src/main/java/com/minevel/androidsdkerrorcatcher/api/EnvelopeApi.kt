/*
 * Retrofit interface that posts a raw string body as JSON to envelope/ and expects no response
 * body.
 */
package com.minevel.androidsdkerrorcatcher.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EnvelopeApi {
    @POST("envelope/")
    @Headers("Content-Type: application/json")
    fun sendEnvelope(@Body body: String): Call<Unit>
}
