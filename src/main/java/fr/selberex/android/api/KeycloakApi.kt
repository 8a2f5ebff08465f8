package fr.selberex.android.api

import fr.selberex.android.model.keycloack.TokenKeyCloack
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The Keycloak OpenID Connect endpoints of the account realm.
 */
interface KeycloakApi {
    @FormUrlEncoded
    @POST("token")
    suspend fun token(@FieldMap fields: Map<String, String>): Response<TokenKeyCloack>

    @GET("userinfo")
    suspend fun userInfo(@Header("Authorization") authorization: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(@FieldMap fields: Map<String, String>): Response<ResponseBody>
}
