package fr.selberex.android.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * The RCE sales server (contactless card top-up).
 */
interface ConduentApi {
    @GET("isAvailable")
    fun isAvailable(): Call<ResponseBody>

    companion object {
        fun baseUrl(): String = "https://sales.transit.example/WS_VAD/"
    }
}
