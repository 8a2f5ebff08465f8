package eu.zensarel.rceandroidlibrary.authapi

import eu.zensarel.rceandroidlibrary.functions.token.entities.CheckAuthTokenResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

/**
 * méthodes du Web-Service d'authentification (WS_VAD_AUTH)
 */
interface AuthService {

    @GET("auth/authtoken")
    @Headers("accept: application/json")
    fun getAuthToken(@QueryMap data: HashMap<String, Any>) : Call<String>

    @GET("auth/checkauthtoken")
    @Headers("accept: application/json")
    fun checkAuthToken(@QueryMap data: HashMap<String, Any>) : Call<CheckAuthTokenResponse>
}
