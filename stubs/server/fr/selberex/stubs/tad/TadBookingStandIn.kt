// Stand-in for the on-demand transport (TAD) booking service (tad.oauth.domain.url), served by the
// TransitServer under /oauth/ and /booking/: the OAuth token endpoint (password grant of the app's
// client, checking the user's login and password), the bookings (with that token: a run of an
// on-demand line of the network, boarded at one of its stops at its time and left at a later
// stop, for 1 to 5 passengers; a second booking of the same run by the same user is refused) and
// the account registration. One user; the bookings are kept in memory.
package fr.selberex.stubs.tad

import com.sun.net.httpserver.HttpExchange
import fr.selberex.stubs.transit.TransitNetwork
import java.net.URLDecoder
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TadBookingStandIn(
    private val network: TransitNetwork,
    var username: String = "marie.dupont@mail.example",
    var password: String = "secret",
    private val clientId: String = "<client-id>",
    private val clientSecret: String = "<client-secret>"
) {
    class Booking(val id: String, val user: String, val line: String, val from: String, val to: String, val departure: LocalDateTime, val passengers: Int)

    /** Access token -> user. */
    private val tokens = ConcurrentHashMap<String, String>()
    val bookings = CopyOnWriteArrayList<Booking>()
    /** Registered accounts: username -> their details. */
    val accounts = ConcurrentHashMap<String, Map<String, String>>()

    fun answer(exchange: HttpExchange) {
        val q = form(exchange.requestBody.readBytes().decodeToString())
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
        when (exchange.requestURI.path) {
            "/oauth/token" -> when {
                q["client_id"] != clientId || q["client_secret"] != clientSecret -> send(exchange, 401, """{"error":"invalid_client"}""")
                q["grant_type"] != "password" || q["username"] != username || q["password"] != password -> send(exchange, 400, """{"error":"invalid_grant"}""")
                else -> {
                    val access = UUID.randomUUID().toString()
                    tokens[access] = username
                    send(exchange, 200, """{"access_token":"$access","expires_in":"3600","token_type":"bearer","scope":"booking","refresh_token":"${UUID.randomUUID()}"}""")
                }
            }
            "/booking/v1/bookings" -> if (user == null) send(exchange, 401, """{"error":"invalid_token"}""") else book(exchange, user, q)
            "/booking/v1/accounts" -> when {
                q["username"].isNullOrBlank() || q["email"].isNullOrBlank() -> send(exchange, 400, """{"error":"invalid_account"}""")
                accounts.putIfAbsent(q.getValue("username"), q) != null || q["username"] == username -> send(exchange, 409, """{"error":"existing_account"}""")
                else -> send(exchange, 201, """{"username":"${q["username"]}"}""")
            }
            else -> send(exchange, 404, """{"error":"not_found"}""")
        }
    }

    private fun book(exchange: HttpExchange, user: String, q: Map<String, String>) {
        val departure = runCatching { LocalDateTime.parse(q["datetime"].orEmpty(), TransitNetwork.MINUTE) }.getOrNull()
            ?: return send(exchange, 400, """{"error":"invalid_booking_date"}""")
        val line = network.data.lines.firstOrNull { it.id == q["line"] && it.type == "tad" }
        val passengers = q["passengers"]?.toIntOrNull() ?: 0
        // A run of the line leaving the boarding stop at that time and calling at the stop left afterwards
        val run = line?.let { network.trips(departure.toLocalDate()) }?.firstOrNull { trip ->
            val from = trip.stops.indexOf(q["from"])
            trip.line.id == line.id && from >= 0 && trip.times[from] == departure && trip.stops.indexOf(q["to"]) > from
        }
        when {
            run == null || passengers !in 1..5 -> send(exchange, 400, """{"error":"invalid_booking"}""")
            bookings.any { it.user == user && it.line == line!!.id && it.from == q["from"] && it.departure == departure } ->
                send(exchange, 409, """{"error":"similar_booking"}""")
            else -> {
                val booking = Booking(UUID.randomUUID().toString(), user, line!!.id, q.getValue("from"), q.getValue("to"), departure, passengers)
                bookings.add(booking)
                send(exchange, 201, """{"id":"${booking.id}","line":"${booking.line}","from":"${booking.from}","to":"${booking.to}",""" +
                    """"datetime":"${q["datetime"]}","passengers":$passengers}""")
            }
        }
    }

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
