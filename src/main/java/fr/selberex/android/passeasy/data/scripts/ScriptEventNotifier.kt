package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import java.io.IOException
import java.util.concurrent.TimeUnit
import pe.a0_2
import pe.c0_2
import pe.e0_2
import pe.e_2
import pe.f_2

/**
 * Base for scripts: checkServerStatus pings the server, then ensures a valid token before execute
 * runs.
 */
abstract class ScriptEventNotifier(open val rceSDK: RCE) {

    /**
     * Shared by all scripts, so one fetched token is reused across script instances.
     */
    companion object Token {
        // Jeton d'authentification
        var token: String? = null
    }
    abstract fun onError(rceErrorEnum: RCEErrorEnum)

    abstract fun execute()

    /**
     * A new token is stored before execute runs; any failure reports HS.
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
        // Client with 5 s timeouts on three settings and 10 s on the fourth.
        val client = a0_2.a_2()
            .d(5, TimeUnit.SECONDS)
            .L(5, TimeUnit.SECONDS)
            .J(5, TimeUnit.SECONDS)
            .c(10, TimeUnit.SECONDS)
            .b()
        val request = c0_2.a_2()
            .i("https://rce.transit-operator.example/enservice")
            .b()
        client.b(request).p1(object : f_2 {
            override fun a(call: e_2, e: IOException) {
                onError(RCEErrorEnum.HS)
            }

            override fun b(call: e_2, response: e0_2) {
                // Only a 200 status whose message is exactly "OK" counts as in service.
                if (response.f() == 200 && response.s() == "OK") {
                    ensureAuthenticated()
                } else {
                    onError(RCEErrorEnum.HS)
                }
                // The response body is closed after both branches so the connection is released.
                response.a()?.close()
            }
        })
    }

    /**
     * Reuses a cached token if the server accepts it; otherwise, or with no token, a new one is
     * fetched.
     */
    fun ensureAuthenticated() {
        token?.let {
            rceSDK.checkAuthToken(it) { success, _, _ ->
                if (success) {
                    execute()
                } else {
                    fetchAuthToken()
                }
            }
        } ?: fetchAuthToken()
    }

    fun checkServerStatus() {
        pingServer()
    }
}
