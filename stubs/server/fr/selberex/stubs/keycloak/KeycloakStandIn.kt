// Stand-in for the Keycloak sign-in host (auth.domain.url, realm "ceic"), served under /auth/ by
// the TransitServer: a plain HTML login page for the authorization, registration and account
// pages, whose form checks the user's password and redirects with a one-time code; the token
// endpoint, which gives the tokens for that code only with the PKCE verifier of its challenge
// (S256), and for a known refresh token; userinfo for an access token; logout, which ends the
// session; the account's documents (grouped by year, each a PDF); the phone number's change; the
// account's deletion (password check giving a deletion token, then the deletion with
// that token, which ends the user's sessions); the providers federated to the account (the ticketing
// account "atlas", active while a transport card is linked); the ticketing account's record (the linked
// cards with their titles, the holder's rights, address and bank) and the link of an issued card by its number; the CO2 its trips saved since the start of
// the year and of the month, its club membership. One user.
package fr.selberex.stubs.keycloak

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** CO2 saved per kilometre by bus instead of by car (kg). */
const val CO2_PER_KM = 0.1

class KeycloakStandIn(var email: String = "marie.dupont@mail.example", var password: String = "secret", var phone: String = "0600000000") {
    private class Grant(val challenge: String, val redirect: String)

    private val codes = ConcurrentHashMap<String, Grant>()
    /** Refresh token -> access token of each open session. */
    val sessions = ConcurrentHashMap<String, String>()
    private val deleteTokens = ConcurrentHashMap<String, String>()
    /** The user's documents: certificate id, label, first validation date (yyyy-MM-dd). */
    val documents = mutableListOf(Triple(11, "Attestation Pass mensuel", "2025-03-02"), Triple(12, "Attestation Pass annuel", "2026-01-05"))
    /** Serial numbers of the transport cards linked to the account. */
    val cards = mutableListOf("123456789")
    /** The transport cards issued, which can be linked: serial number -> its titles (name, end of validity). */
    val issuedCards = mutableMapOf("123456789" to listOf("Pass mensuel" to "2026-12-31"), "987654321" to listOf("Pass annuel" to "2027-06-30"))
    /** The holder's rights (reduced fares): label, end of validity. */
    val rights = mutableListOf("Tarif jeune" to "2027-08-31")
    /** The holder's postal address (number, lane, zip code, town) and bank (name, IBAN), none unless a test gives them. */
    var address: List<String>? = null
    var bank: Pair<String, String>? = null
    /** The user's trips by public transport this year: day of the year, kilometres. */
    val trips = mutableListOf(1 to 12.0, 2 to 8.5, 3 to 20.0)
    /** The user's club member number, or none. */
    var clubId: Int? = 4821

    /** CO2 (kg) saved by the trips from that day of this year on, against the same trips by car. */
    fun co2Since(day: LocalDate) = trips.filter { it.first >= day.dayOfYear }.sumOf { it.second } * CO2_PER_KM

    /** The user's account was deleted. */
    var deleted = false

    fun answer(exchange: HttpExchange) {
        val body = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes().decodeToString() else ""
        val q = form(exchange.requestURI.rawQuery) + form(body)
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
                if (token in sessions.values) send(exchange, 200, "application/json", """{"sub":"u1","birthdate":"01/01/1990","name":"Marie Dupont","phone":"$phone","civility":"Mme","given_name":"Marie","family_name":"Dupont","email":"$email"}""")
                else send(exchange, 401, "application/json", """{"error":"invalid_token"}""")
            }
            path == "account/anonymize/validate" && bearer(exchange) in sessions.values ->
                if (q["password"] == password) {
                    val token = UUID.randomUUID().toString()
                    deleteTokens[token] = bearer(exchange)!!
                    send(exchange, 200, "application/json", """{"token":"$token","message":"Votre compte $email et ses données seront supprimés."}""")
                } else send(exchange, 403, "application/json", """{"error":"wrong_password"}""")
            path == "account/anonymize" && deleteTokens.remove(q["token"].orEmpty()) == bearer(exchange) && bearer(exchange) != null -> {
                deleted = true
                sessions.clear()
                send(exchange, 204, "text/plain", "")
            }
            path == "account/documents" && bearer(exchange) in sessions.values -> {
                val groups = documents.groupBy { it.third.take(4) }.toSortedMap(reverseOrder()).map { (year, docs) ->
                    val list = docs.joinToString(",") { (id, label, date) ->
                        """{"card_serial":123456789,"card_uniqueness":1,"category":"certificate","certificate_id":$id,"code_product":"P$id",""" +
                            """"first_validation_date":"$date","end_validity_date":null,"ticket_ttc_amount":0.0,"label":"$label","nature":null,"type_doc":"pdf"}"""
                    }
                    """{"label":"$year","description":null,"group_value":"$year","has_more_docs":false,"doc_list":[$list]}"""
                }
                send(exchange, 200, "application/json", """{"label":"Documents","description":null,"group_by":"year","group_list":[${groups.joinToString(",")}]}""")
            }
            path.startsWith("account/documents/") && bearer(exchange) in sessions.values ->
                documents.firstOrNull { it.first.toString() == path.substringAfterLast("/") }
                    ?.let { send(exchange, 200, "application/pdf", "%PDF-1.4\n% ${it.second}\n%%EOF\n") }
                    ?: send(exchange, 404, "application/json", """{"error":"not_found"}""")
            path == "account/phone" && bearer(exchange) in sessions.values && q["phone"].orEmpty().matches(Regex("\\+?[0-9]{9,15}")) -> {
                phone = q["phone"]!!
                send(exchange, 204, "text/plain", "")
            }
            path == "account/phone" && bearer(exchange) in sessions.values -> send(exchange, 400, "application/json", """{"error":"invalid_phone"}""")
            path == "account/federation" && bearer(exchange) in sessions.values ->
                send(exchange, 200, "application/json", """{"providers":[{"name":"atlas","active":${cards.isNotEmpty()}}]}""")
            path == "account/co2" && bearer(exchange) in sessions.values -> {
                val today = LocalDate.now(ZoneOffset.UTC)
                val periods = listOf(today.withDayOfYear(1), today.withDayOfMonth(1)).distinct()
                send(exchange, 200, "application/json", periods.joinToString(",", "[", "]") { """{"date":"${it}T00:00:00Z","co2_amount":${co2Since(it)}}""" })
            }
            path == "account/clubeo" && bearer(exchange) in sessions.values -> send(exchange, 200, "application/json", """{"id":$clubId}""")
            path == "account/ticketing" && bearer(exchange) in sessions.values -> {
                val supports = cards.joinToString(",") { number ->
                    val titles = issuedCards[number].orEmpty().joinToString(",") { (name, end) ->
                        """{"titleProductFr":"$name","validityEndDate":"$end","statusValidity":"Valid"}"""
                    }
                    """{"mediaSerialNumber":"$number","mediaUnicityNumber":"2","status":true,"expirationDate":"2030-12-31","contracts":[$titles]}"""
                }
                val status = rights.joinToString(",") { (label, end) -> """{"labelFr":"$label","justified":true,"expirationDate":"$end"}""" }
                val addresses = address?.let { (number, lane, zip, town) -> """{"numberOnStreet":"$number","lane":"$lane","zipCode":"$zip","town":"$town"}""" }.orEmpty()
                val account = bank?.let { (name, iban) -> ""","bank":{"name":"$name","iban":"$iban"}""" }.orEmpty()
                send(exchange, 200, "application/json", """{"id":"u1","code":"OK","message":"","data":{"supports":[$supports],"status":[$status],"addresses":[$addresses]$account}}""")
            }
            // The card is found by its number among the issued ones; one already linked is updated
            path == "account/ticketing/supports" && bearer(exchange) in sessions.values -> {
                val number = Regex("\"supportnumber\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1)
                if (number == null || number !in issuedCards) send(exchange, 404, "application/json", """{"error":"unknown_card"}""")
                else {
                    val updated = number in cards
                    if (!updated) cards += number
                    send(exchange, 200, "application/json", """{"id":"u1","code":"OK","message":"","data":{"updateAtlas":"${if (updated) 1 else 0}",""" +
                        """"supportValid":true,"supports":[{"mediaSerialNumber":"$number","mediaUnicity":"2"}]}}""")
                }
            }
            path.startsWith("account/") -> send(exchange, 401, "application/json", """{"error":"invalid_token"}""")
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

    private fun bearer(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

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
