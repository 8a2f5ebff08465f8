/*
 * Base class for SDK scripts. checkServerStatus pings a status URL, and a 200 leads to
 * ensureAuthenticated. That step reuses the stored token if the SDK reports it valid, or else
 * fetches a new one, and then calls the subclass's execute. Every failure along the chain calls
 * onError with HS. The token lives in the companion object, so all instances and subclasses share
 * it.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import fr.selberex.android.utils.Constants
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class ScriptEventNotifier(open val rceSDK: RCE) {

    companion object Token {
        // Jeton d'authentification
        var token: String? = null
    }
    abstract fun onError(rceErrorEnum: RCEErrorEnum)

    abstract fun execute()

    /**
     * On success the new token is saved in the shared companion, so later scripts can reuse it
     * while it stays valid.
     */
    private fun fetchAuthToken() {
        rceSDK.getAuthToken { success, token, exception ->
            if (success && exception == null) {
                Token.token = token
                execute()
            } else {
                onError(RCEErrorEnum.HS)
            }
        }
    }

    private fun pingServer() {
        // A new client is built for each ping: 5 s limits for connect, write and read, and 10 s
        // for the whole call.
        val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .callTimeout(10, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder()
            .url(Constants.url("https://rce.transit-operator.example/enservice"))
            .build()
        // enqueue runs these callbacks on an OkHttp background thread, so execute or onError may
        // run off the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError(RCEErrorEnum.HS)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only a 200 status counts as in service.
                if (response.code == 200) {
                    ensureAuthenticated()
                } else {
                    onError(RCEErrorEnum.HS)
                }
                // The body is closed after either branch, which releases the connection.
                response.body?.close()
            }
        })
    }

    fun ensureAuthenticated() {
        // A null token goes straight to fetchAuthToken. A failed check or an invalid token also
        // triggers a fetch.
        token?.let {
            rceSDK.checkAuthToken(it) { success, valid, _ ->
                if (success && valid == true) {
                    execute()
                } else {
                    fetchAuthToken()
                }
            }
        } ?: fetchAuthToken()
    }

    /**
     * Entry point of the chain: ping, then authentication, then execute.
     */
    fun checkServerStatus() {
        pingServer()
    }
}
