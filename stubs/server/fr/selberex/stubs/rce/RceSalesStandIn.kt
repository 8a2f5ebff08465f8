// Stand-in for the RCE ticketing back-end (the card top-up servers), served by the TransitServer:
// the service status host (/enservice), the authentication web service (WS_VAD_AUTH: auth token
// and its check; a test's own call ends the sessions, the tokens issued so far) and the sales web
// service (WS_VAD): catalogue of saleable items, basket (add, delete, clear, order status),
// acceptance of a payment, remote card operations (askoperation then remoteloadingoperation: the
// APDUs sent to the card and the card's answers, which is how it learns the card's contents and
// writes a paid order onto it), the operation report and the card's details (profiles, contracts,
// pending operations). Contracts written on the card are read back from it.
package fr.selberex.stubs.rce

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class RceSalesStandIn {
    /** A saleable ticket; nature "abo" is a subscription, as the app's product referential says; trips: a booklet's. */
    class Item(val id: Int, val productCode: Int, val title: String, val amount: Int, val days: Long, val nature: String, val trips: Int = 0, val description: String = title)
    class Order(val id: Int, val serial: String) {
        val items = mutableListOf<Pair<Int, Item>>()
        /** The statuses the order went through, the current one last. */
        val statuses = mutableListOf("InBasket")
        var status: String
            get() = statuses.last()
            set(value) { statuses += value }
        var paid = false
        var written = false
    }
    private class Operation(val serial: String, val write: Boolean, val orders: List<Order>)

    /** Saleable tickets (amounts in cents; the VAT rate, 10 %, in hundredths of a percent as the app reads it). */
    val catalogue = mutableListOf(
        Item(101, 1001, "Pass mensuel", 5500, 30, "abo"),
        Item(102, 1002, "Carnet 10 voyages", 1490, 365, "carnet", 10),
    )
    /** Card serial number -> records last read from (or written onto) the card. */
    val cards = ConcurrentHashMap<String, List<String>>()
    val orders = ConcurrentHashMap<Int, Order>()
    private val operations = ConcurrentHashMap<String, Operation>()
    /** The auth tokens (sessions) issued and still valid. */
    val tokens = ConcurrentHashMap.newKeySet<String>()
    private val ids = AtomicInteger(500)
    /** Whether the service answers "in service". */
    @Volatile var inService = true
    var today: () -> LocalDate = { LocalDate.now() }

    private val gson = Gson()

    /** Ends every session: the tokens issued so far are no longer valid. */
    fun expireSessions() = tokens.clear()

    fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val q = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = if (exchange.requestMethod in listOf("POST", "PUT")) exchange.requestBody.readBytes().decodeToString()
            .takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } else null
        val answer: Any? = when {
            path == "/enservice" -> if (inService) "OK" else null
            path.endsWith("/auth/authtoken") -> UUID.randomUUID().toString().also { tokens += it }
            path.endsWith("/auth/checkauthtoken") -> mapOf("isAuthTokenValid" to (q["requestCheckAuthToken.contextWebApi.sessionId"] in tokens))
            path.endsWith("/sales/saleableitems") -> catalogue.map(::itemJson)
            path.endsWith("/sales/saleableitemsdetails") -> catalogue.filter { it.id.toString() == q["requestSaleableItemsInfo.itemId"] }.map(::itemJson)
            path.endsWith("/sales/managermediasdetails") -> cards[q["requestManagerMediaWebApi.mediaSerialNumber"]]?.let { mediaManager(q["requestManagerMediaWebApi.mediaSerialNumber"]!!, it) }
            path.endsWith("/sales/deliverableitems") -> pending(q["requestDeliverableitems.mediaSerialNumber"].orEmpty()).map(::pendingJson)
            path.endsWith("/sales/clearbasket") -> mapOf("isDeleted" to orders.values.removeIf {
                it.serial == q["requestClearWebApi.mediaSerialNumber"] && !it.paid
            })
            path.endsWith("/sales/additem") -> addItem(body!!)
            path.endsWith("/sales/deleteitem") -> orders[body!!["orderId"].asInt]?.let { order ->
                mapOf("isDeleted" to if (order.items.removeIf { it.first == body["orderItemId"].asInt }) 1 else 0)
            }
            path.endsWith("/sales/updateorderstatus") -> orders[body!!["orderId"].asInt]?.takeUnless { it.paid }?.let {
                it.status = body["newStatus"].asString; it.id
            }
            path.endsWith("/sales/acceptpayment") -> acceptPayment(body!!)
            path.endsWith("/sales/askoperation") -> askOperation(body!!)
            path.endsWith("/sales/remoteloadingoperation") -> remoteLoading(body!!)
            path.endsWith("/sales/operationreport") -> operations[q["requestGetOperation.mediaOperationReportInfo.parameters.operationId"]]?.let {
                mapOf("operationMediaStatusResult" to "Success", "unicityId" to 0, "serialNumber" to it.serial, "mediaType" to "Csc")
            }
            else -> null
        }
        val bytes = (if (answer == null) "{\"exceptionMessage\":\"\"}" else gson.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) (if (path == "/enservice") 503 else 404) else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun itemJson(item: Item) = mapOf(
        "id" to item.id, "title" to item.title, "productCode" to item.productCode, "titleProduct" to item.title,
        "networkCode" to 0, "titleNetwork" to "Tisséo", "mediaForm" to "Card", "isDematerializedProduct" to false,
        "mediaType" to "Csc", "amount" to item.amount, "vatRate" to 1000.0, "productType" to "TransportProduct",
        "itemCategory" to "Loading", "ressourceActions" to emptyList<Any>()
    )

    /** Paid orders of the card not yet written onto it. */
    private fun pending(serial: String) = orders.values.filter { it.serial == serial && it.paid && !it.written }

    private fun pendingJson(order: Order) = mapOf("id" to order.id.toString(), "pendingOperationType" to "ProcessSaleContractOperation")

    private fun mediaManager(serial: String, records: List<String>): Any {
        val fields = records.map { it.split(';') }
        fun state(end: LocalDate) = when {
            end.isBefore(today()) -> "Expired"
            end.isBefore(today().plusDays(30)) -> "Expiring"
            else -> "Valid"
        }
        return mapOf("mediaInfoWebApiDetails" to mapOf(
            "mediaSerialNumber" to serial, "mediaUnicityId" to 0, "isBlackListed" to false, "isLocked" to false, "isInvalid" to false,
            "holderProfileDefinition" to fields.filter { it[0] == "P" }.map {
                mapOf("code" to it[1].toInt(), "label" to it[2], "startValidityDate" to it[3], "expirationDate" to it[4], "justified" to true)
            },
            "contractInfo" to fields.filter { it[0] == "C" }.mapIndexed { i, it ->
                mapOf("id" to i + 1, "productCode" to it[1].toInt(), "titleProduct" to it[2], "networkCode" to 0, "profil" to false,
                    "validityStartDate" to it[3], "validityEndDate" to it[4], "statusValidity" to "Valid",
                    "endPeriodState" to state(LocalDate.parse(it[4])),
                    "reloadItems" to catalogue.filter { item -> item.productCode == it[1].toInt() }.map(::itemJson))
            },
            "pendingOperations" to pending(serial).map(::pendingJson)
        ))
    }

    private fun addItem(request: JsonObject): Any? {
        val item = catalogue.firstOrNull { it.id == request.getAsJsonObject("itemInfo")["id"].asInt } ?: return null
        val serial = request["mediaSerialNumber"].asString
        val order = request["orderId"]?.takeUnless { it.isJsonNull }?.let { orders[it.asInt] }
            ?: Order(ids.incrementAndGet(), serial).also { orders[it.id] = it }
        val line = ids.incrementAndGet()
        order.items += line to item
        return mapOf("orderItemId" to line, "orderId" to order.id, "isRenewalOrReloadOrderItem" to false, "itemCategory" to "Loading")
    }

    /** The order is paid once its payments, authorised, cover its amount while its payment is processed. */
    private fun acceptPayment(request: JsonObject): Any? {
        val order = orders[request["orderId"].asInt] ?: return null
        val payments = request.getAsJsonArray("distributionOfPayments").map { it.asJsonObject }
        if (order.status != "ProcessingPayment" || payments.sumOf { it["amountMethodOfPayment"].asInt } != order.items.sumOf { it.second.amount }) return null
        order.paid = true
        order.status = "PaymentAccepted"
        return mapOf("orderId" to order.id)
    }

    private fun askOperation(request: JsonObject): Any {
        val write = request["operationMediaType"]?.asString == "Write"
        val serial = request["mediaSerialNumber"]?.asString.orEmpty()
        val id = UUID.randomUUID().toString()
        operations[id] = Operation(serial, write, if (write) pending(serial) else emptyList())
        return mapOf("operationId" to id, "servicesStlbURL" to "", "serverStlbHostname" to "", "serverStlbPort" to "")
    }

    /** The contract records a write puts on the card: one per ticket of the paid orders. */
    private fun written(operation: Operation) = operation.orders.flatMap { order ->
        order.items.map { (_, item) -> "C;${item.productCode};${item.title};${today()};${today().plusDays(item.days)}" }
    }

    /** First message: the commands for the card; second: the card's answers, then the end. */
    private fun remoteLoading(request: JsonObject): Any {
        val operation = operations[request.getAsJsonObject("MediaOperationParameters")["operationId"].asString]!!
        val client = request.getAsJsonObject("RLMessageClient")
        val responses = client.getAsJsonObject("cmdISOResponseType")
        if (responses == null) {
            val commands = mutableListOf("00A4040007A0000004040125", "00CA000000")
            if (operation.write) written(operation).forEach { line ->
                val record = line.toByteArray()
                commands += "00E20000" + "%02X".format(record.size) + record.joinToString("") { "%02X".format(it) }
            } else (1..StandInCard.MAX_RECORDS).forEach { commands += "00B2%02X0400".format(it) }
            return mapOf("rlMessageServer" to mapOf("cmdISOCommandType" to mapOf("id" to 1, "channel" to "0",
                "capdu" to commands.mapIndexed { i, c -> mapOf("id" to i + 1, "value" to c) })))
        }
        val answers = responses.getAsJsonArray("rapdu").map { it.asJsonObject["value"].asString }
        val bytes = answers.map { a -> a.chunked(2).map { it.toInt(16).toByte() }.toByteArray() }
        if (bytes.any { it.size < 2 || (it[it.size - 2] != 0x90.toByte() && !(operation.write.not() && it[it.size - 2] == 0x6A.toByte())) })
            return mapOf("rlMessageServer" to mapOf("cmdErrorType" to mapOf("code" to 1)))
        val serial = bytes[1].copyOf(bytes[1].size - 2).decodeToString()
        if (operation.write) {
            cards[serial] = cards[serial].orEmpty() + written(operation)
            operation.orders.forEach { it.written = true }
        } else {
            cards[serial] = bytes.drop(2).filter { it[it.size - 2] == 0x90.toByte() }.map { it.copyOf(it.size - 2).decodeToString() }
        }
        operations[request.getAsJsonObject("MediaOperationParameters")["operationId"].asString] = Operation(serial, operation.write, operation.orders)
        return mapOf("rlMessageServer" to mapOf("cmdCommunicationEndType" to mapOf("cmdId" to 1)))
    }
}
