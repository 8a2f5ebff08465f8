package com.minevel.androidsdkerrorcatcher.api

import am.s_2
import er.d_2
import ir.Body
import ir.Headers
import ir.POST

interface EnvelopeApi {
    /**
     * The envelope is posted as a raw JSON string body.
     */
    @POST("envelope/")
    @Headers("Content-Type: application/json")
    fun sendEnvelope(@Body body: String): d_2<s_2>
}
