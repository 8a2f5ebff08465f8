// Stand-in for the payment service provider (Ogone, secure.ogone.com), served by the TransitServer:
// the hosted card page (Tokenization/HostedPage: a plain form; its submission registers the card
// under an alias and sends the browser back to the app's ACCEPTURL with the alias), DirectLink
// (ncol/prod/orderdirect.asp: pays an order with an alias) and its status query
// (ncol/prod/querydirect.asp), answering in Ogone's XML. Orders are refused (unpaid) unless the
// test's own call sets `accept`.
package fr.selberex.stubs.payment

import com.sun.net.httpserver.HttpExchange
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class HostedPaymentStandIn {
    /** Whether DirectLink accepts the payments; false answers "refused". */
    @Volatile var accept = false
    /** Order id -> amount (cents) of each payment accepted. */
    val paid = ConcurrentHashMap<String, String>()
    /** The raw URL query of each DirectLink request (orderdirect.asp, querydirect.asp) received. */
    val directLinkQueries: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val aliases = ConcurrentHashMap<String, String>()

    fun answer(exchange: HttpExchange) {
        val q = form(exchange.requestURI.rawQuery) + if (exchange.requestMethod == "POST") form(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        val path = exchange.requestURI.path
        if (path.endsWith(".asp")) directLinkQueries += exchange.requestURI.rawQuery.orEmpty()
        when {
            path.endsWith("/HostedPage/ProcessCreditCardForm") -> {
                val alias = q["ALIAS.ALIASID"].takeUnless { it.isNullOrEmpty() } ?: UUID.randomUUID().toString()
                aliases[alias] = q["CARD.CARDNUMBER"].orEmpty()
                val back = q["PARAMETERS.ACCEPTURL"].orEmpty() + "?Alias.AliasId=" + enc(alias) +
                    "&Alias.StorePermanently=N&Card.CardHolderName=" + enc(q["CARD.CARDHOLDERNAME"].orEmpty())
                exchange.responseHeaders.add("Location", back)
                exchange.sendResponseHeaders(302, -1)
            }
            path.endsWith("/HostedPage") -> {
                val hidden = q.entries.joinToString("") { "<input type=\"hidden\" name=\"${it.key}\" value=\"${it.value}\"/>" }
                send(exchange, "text/html", "<html><body><form method=\"post\" action=\"HostedPage/ProcessCreditCardForm\">$hidden" +
                    "<input name=\"CARD.CARDHOLDERNAME\"/><input name=\"CARD.CARDNUMBER\"/><input type=\"submit\" value=\"Payer\"/></form></body></html>")
            }
            path.endsWith("/orderdirect.asp") -> {
                val ok = accept && aliases.containsKey(q["ALIAS"].orEmpty())
                if (ok) paid[q["ORDERID"].orEmpty()] = q["AMOUNT"].orEmpty()
                send(exchange, "text/xml", ncresponse(q["ORDERID"].orEmpty(), ok))
            }
            path.endsWith("/querydirect.asp") -> send(exchange, "text/xml", ncresponse(q["ORDERID"].orEmpty(), paid.containsKey(q["ORDERID"].orEmpty())))
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun ncresponse(order: String, ok: Boolean) = if (ok)
        "<?xml version=\"1.0\"?><ncresponse orderID=\"$order\" PAYID=\"${order.hashCode() and 0xFFFFFF}\" ACCEPTANCE=\"A${order}\" STATUS=\"9\" NCERROR=\"0\"/>"
    else "<?xml version=\"1.0\"?><ncresponse orderID=\"$order\" PAYID=\"0\" STATUS=\"2\" NCERROR=\"30001001\"/>"

    /** The browser on the hosted page: fills in the card form and submits it; returns where the page sends it back. */
    fun submitCard(pageUrl: String, holder: String, number: String): String {
        val connection = URI(pageUrl.substringBefore('?') + "/ProcessCreditCardForm").toURL().openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write((pageUrl.substringAfter('?') + "&CARD.CARDHOLDERNAME=${enc(holder)}&CARD.CARDNUMBER=$number").toByteArray()) }
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    private fun send(exchange: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun form(raw: String?) = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
