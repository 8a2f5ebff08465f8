package fr.selberex.android.api

import fr.selberex.android.model.tad.TadToken
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The on-demand transport (TAD) booking service: its OAuth token (password grant of the user's
 * account), its bookings and its account registration.
 */
interface TadApi {
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun token(@FieldMap fields: Map<String, String>): Response<TadToken>

    @FormUrlEncoded
    @POST("booking/v1/bookings")
    suspend fun book(@Header("Authorization") authorization: String, @FieldMap fields: Map<String, String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST("booking/v1/accounts")
    suspend fun register(@FieldMap fields: Map<String, String>): Response<ResponseBody>
}
