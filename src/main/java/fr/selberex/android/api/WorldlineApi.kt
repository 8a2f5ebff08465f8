package fr.selberex.android.api

import fr.selberex.android.model.worldline.HostedCheckouts
import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Worldline Direct: hosted checkout creation and payment details, signed with a v1HMAC header.
 */
interface WorldlineApi {
    @GET("{merchantId}/payments/{paymentId}/details")
    fun getPaymentDetails(
        @Path("merchantId") merchantId: String,
        @Path("paymentId") paymentId: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String
    ): Call<PaymentDetailsResponse>

    @POST("{merchantId}/hostedcheckouts")
    fun getPaymentUrl(
        @Path("merchantId") merchantId: String,
        @Body hostedCheckouts: HostedCheckouts,
        @Header("Content-Type") contentType: String,
        @Header("Content-MD5") bodyHash: String,
        @Header("Date") date: String,
        @Header("Authorization") authorization: String
    ): Call<HostedCheckoutsResponse>
}
