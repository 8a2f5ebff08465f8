// Stand-in for the Keycloak sign-in host (auth.domain.url, realm "ceic"), served under /auth/ by
// the TransitServer: a plain HTML login page for the authorization, registration and account
// pages, whose form checks the user's password and redirects with a one-time code; the token
// endpoint, which gives the tokens for that code only with the PKCE verifier of its challenge
// (S256), and for a known refresh token; userinfo for an access token; logout, which ends the
// session. One user.
package fr.selberex.stubs.keycloak

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class KeycloakStandIn(var email: String = "marie.dupont@mail.example", var password: String = "secret") {
    private class Grant(val challenge: String, val redirect: String)

    private val codes = ConcurrentHashMap<String, Grant>()
    /** Refresh token -> access token of each open session. */
    val sessions = ConcurrentHashMap<String, String>()

    fun answer(exchange: HttpExchange) {
        val q = form(exchange.requestURI.rawQuery) + if (exchange.requestMethod == "POST") form(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        val path = exchange.requestURI.path.removePrefix("/auth/realms/ceic/")
        when {
            path == "login-actions/authenticate" && q["username"] == email && q["password"] == password -> {
                val code = UUID.randomUUID().toString()
                codes[code] = Grant(q["code_challenge"].orEmpty(), q["redirect_uri"].orEmpty())
                exchange.responseHeaders.add("Location", "${q["redirect_uri"]}?code=$code&state=${enc(q["state"].orEmpty())}")
                send(exchange, 302, "text/html", "")
            }
            path == "login-actions/authenticate" -> send(exchange, 200, "text/html", page(q, "Identifiant ou mot de passe invalide."))
            path == "protocol/openid-connect/token" -> token(exchange, q)
            path == "protocol/openid-connect/userinfo" -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                if (token in sessions.values) send(exchange, 200, "application/json", """{"sub":"u1","birthdate":"1990-01-01","name":"Marie Dupont","phone":"0600000000","civility":"Mme","given_name":"Marie","family_name":"Dupont","email":"$email"}""")
                else send(exchange, 401, "application/json", """{"error":"invalid_token"}""")
            }
            path == "protocol/openid-connect/logout" ->
                if (sessions.remove(q["refresh_token"]) != null) send(exchange, 204, "text/plain", "")
                else send(exchange, 400, "application/json", """{"error":"invalid_grant"}""")
            else -> send(exchange, 200, "text/html", page(q, ""))
        }
    }

    private fun token(exchange: HttpExchange, q: Map<String, String>) {
        val grant = if (q["grant_type"] == "authorization_code") q["code"]?.let { codes.remove(it) } else null
        val ok = if (grant != null) grant.redirect == q["redirect_uri"] && grant.challenge == s256(q["code_verifier"].orEmpty())
            else q["grant_type"] == "refresh_token" && sessions.remove(q["refresh_token"]) != null
        if (!ok) return send(exchange, 400, "application/json", """{"error":"invalid_grant","error_description":"Code not valid"}""")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[refresh] = access
        send(exchange, 200, "application/json", """{"access_token":"$access","expires_in":300,"refresh_token":"$refresh","token_type":"Bearer"}""")
    }

    /** The login form, carrying the client's redirect, state and challenge. */
    private fun page(q: Map<String, String>, error: String): String {
        val hidden = listOf("redirect_uri", "state", "code_challenge").joinToString("") { """<input type="hidden" name="$it" value="${q[it].orEmpty()}">""" }
        return """<html><body><p>$error</p><form method="post" action="/auth/realms/ceic/login-actions/authenticate">$hidden""" +
            """<input name="username"><input name="password" type="password"><button>Connexion</button></form></body></html>"""
    }

    private fun s256(verifier: String) =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
