package fr.selberex.android.api

import fr.selberex.android.model.AccountDocumentData
import fr.selberex.android.model.CO2
import fr.selberex.android.model.federation.ClubeoData
import fr.selberex.android.model.federation.LinkCardPayload
import fr.selberex.android.model.federation.LinkInfoMessage
import fr.selberex.android.model.federation.Ticketing
import fr.selberex.android.model.federation.Federation
import fr.selberex.android.model.pieuvre.AnonymizeResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account server: the documents (PDF); the phone number's change; the deletion (anonymization): the password check
 * gives a deletion token, the token confirms the deletion; the providers federated to the account, the CO2 it saved and its
 * club membership.
 */
interface AccountApi {
    @FormUrlEncoded
    @POST("anonymize/validate")
    suspend fun validatePassword(@Header("Authorization") authorization: String, @Field("password") password: String): Response<AnonymizeResponse>

    @FormUrlEncoded
    @POST("anonymize")
    suspend fun anonymize(@Header("Authorization") authorization: String, @Field("token") token: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("phone")
    suspend fun updatePhone(@Header("Authorization") authorization: String, @Field("phone") phone: String): Response<ResponseBody>

    @GET("documents")
    suspend fun documents(@Header("Authorization") authorization: String): Response<AccountDocumentData>

    @GET("documents/{id}")
    suspend fun document(@Header("Authorization") authorization: String, @Path("id") id: String): Response<ResponseBody>

    @GET("federation")
    suspend fun federation(@Header("Authorization") authorization: String): Response<Federation>

    @GET("co2")
    suspend fun co2(@Header("Authorization") authorization: String): Response<List<CO2>>

    @GET("clubeo")
    suspend fun clubeo(@Header("Authorization") authorization: String): Response<ClubeoData>

    @GET("ticketing")
    suspend fun ticketing(@Header("Authorization") authorization: String): Response<Ticketing>

    @POST("ticketing/supports")
    suspend fun linkCard(@Header("Authorization") authorization: String, @Body payload: LinkCardPayload): Response<LinkInfoMessage>
}
