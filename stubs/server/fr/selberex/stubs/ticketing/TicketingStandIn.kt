// Stand-in for the ticketing servers of the HCE SDK (the secure-element server of
// CalypsoGatewayInterface, the services API of ServicesApi and the SDK's gateways, the
// acknowledgements), served by the TransitServer under /v1/: it keeps each device's services and
// phone card (and the card's keys, for a reader), issues the certificates from a test CA (whose
// key it gives the SDK through the setting zensarel.ca.modulus), answers each provisioning step
// and sends the APDU scripts that write the card image, signed as the SDK checks them (ISO 9796-2
// PSS, SHA-256).
package fr.selberex.stubs.ticketing

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import eu.zensarel.codec.HexUtils
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.DFDESCRIPTOR
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sselib.api.responses.ApplicationRegistrationResponseBody
import eu.zensarel.sselib.api.responses.AttestationResponseBody
import eu.zensarel.sselib.api.responses.ChallengeResponseBody
import eu.zensarel.sselib.api.responses.IdentificationResponseBody
import eu.zensarel.sselib.api.responses.InstantiationResponseBody
import eu.zensarel.sselib.api.responses.InvalidationResponseBody
import eu.zensarel.sselib.api.responses.NonceResponseBody
import eu.zensarel.sselib.api.responses.NotificationResponseBody
import eu.zensarel.sselib.api.responses.PersoResponseBody
import eu.zensarel.sselib.api.responses.ReloadingResponseBody
import eu.zensarel.sselib.api.responses.SSERegistrationResponseBody
import eu.zensarel.sselib.api.responses.TokenUpdateResponseBody
import eu.zensarel.sdkticketing.service.domain.entities.PendingActionRESP
import eu.zensarel.sdkticketing.service.domain.entities.SSEEligibilityRESP
import eu.zensarel.sdkticketing.service.domain.entities.ServiceListRESP
import eu.zensarel.sdkticketing.service.domain.entities.TokenUpdateRESP
import eu.zensarel.sdkticketing.acknowledge.domain.entities.ExecutionRESP
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP
import com.minevel.calypsomodule.CalypsoModuleSdk.toHexa
import com.minevel.calypsomodule.card.CardContract
import eu.zensarel.dto.Article
import eu.zensarel.dto.BasketInformationResponse
import eu.zensarel.dto.PaymentStatusResponse
import eu.zensarel.dto.ReturnedDataResponse
import eu.zensarel.dto.ReturnedDataResult
import eu.zensarel.dto.TariffInfo
import eu.zensarel.dto.TariffListResponse
import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponRESP
import eu.zensarel.sdkticketing.types.tariff.Discount
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import fr.selberex.stubs.payment.HostedPaymentStandIn
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.ConcurrentHashMap
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.engines.RSAEngine
import org.bouncycastle.crypto.params.RSAKeyParameters
import org.bouncycastle.crypto.signers.ISO9796d2PSSSigner

class TicketingStandIn(private val payment: HostedPaymentStandIn) {
    /** The services the servers list: the network's phone card (a test may add others). */
    val services = mutableListOf(Service(SERVICE_ID, AID, "Titres Tisséo", "Vos titres de transport sur votre téléphone"))

    /** The tickets on sale (prices in cents): a test may change them. */
    val catalogue = mutableListOf(
        tariff("1", "Ticket 1 voyage", "Un voyage", 170, 1),
        tariff("10", "Carnet 10 voyages", "Dix voyages", 1490, 10),
    )

    /** Coupon codes: the code, the tariff it discounts and its discounted price (cents). */
    val coupons = ConcurrentHashMap<String, Pair<String, Int>>()

    /** An order: its tariff, its discounted price, the PSP's answer. */
    class Order(val transactionId: String, val customerId: String, val tariff: TariffInfo, val price: Int) {
        var status = PSP_LOADING_WEBVIEW
        var loaded = false
    }

    val orders = ConcurrentHashMap<String, Order>()
    private val baskets = ConcurrentHashMap<String, Pair<TariffInfo, Int>>()

    /** A device (customer id) and its phone card. */
    class Device(val customerId: String) {
        var nonce: String? = null
        var registered = false
        var serial = ""
        var challenge = ""
        /** The card's contracts (hex records), written by the reloading scripts. */
        val contracts = mutableListOf<String>()
        val acknowledged = mutableListOf<String>()
        /** The validations the card uploaded. */
        var validations = 0
        var invalidated = false
        /** The card's keys by key index, as the perso and reloading phases' authentication data give them. */
        val keys = ConcurrentHashMap<Int, String>()
    }

    val devices = ConcurrentHashMap<String, Device>()
    /** The pending-action requests answered (each asks for the card's validations). */
    @Volatile var pendingActions = 0
    /** The device id that the last eligibility request gave. */
    @Volatile var eligibleDeviceId: String? = null
    private val random = SecureRandom()
    private val gson = Gson()

    init {
        System.setProperty("zensarel.ca.modulus", (ca.public as RSAPublicKey).modulus.toString(16))
    }

    private fun device(body: JsonObject?): Device {
        val id = body?.getAsJsonObject("he00002202")?.get("customer-id")?.takeUnless { it.isJsonNull }?.asString
            ?: body?.getAsJsonObject("header")?.getAsJsonObject("hmp-info")?.get("customer-id")?.asString ?: ""
        return devices.getOrPut(id.ifEmpty { "0" }) { Device(id) }
    }

    private fun <T> body(cls: Class<T>, vararg fields: Pair<String, Any?>): T = gson.fromJson(gson.toJsonTree(mapOf(*fields)), cls)

    private fun element(name: String, value: Any?) = mapOf(name to value)

    private fun ok() = mapOf("execution-code" to 0, "execution-message" to "")

    fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v1/")
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }
            ?.let { JsonParser.parseString(it).asJsonObject }
        val answer: Any? = when {
            path == "calypso/sse/nonce" -> device(body).let { d ->
                d.nonce = hex(16)
                body(NonceResponseBody::class.java, "status" to "00", "nonce" to d.nonce)
            }
            path == "calypso/sse/safetynet/attestation" -> device(body).let { d ->
                val attested = d.nonce != null && body?.get("attestation")?.asString?.endsWith(":${d.nonce}") == true
                body(AttestationResponseBody::class.java, "status" to if (attested) "00" else "01")
            }
            path == "calypso/sse/sse-registration" -> device(body).let { d ->
                d.registered = d.nonce != null && body?.getAsJsonObject("he00002300")?.get("token")?.asString == d.nonce
                body(SSERegistrationResponseBody::class.java, "status" to if (d.registered) "00" else "01")
            }
            path == "calypso/applications/app-registration" -> device(body).let { d ->
                if (!d.registered) body(ApplicationRegistrationResponseBody::class.java, "status" to "01")
                else body(
                    ApplicationRegistrationResponseBody::class.java, "status" to "00",
                    "he00003003" to element("aid", AID),
                    "he00008100" to element("certificate", kcert(server.public as RSAPublicKey, ca, "RAM")),
                    "he00008104" to element("certificate", kcert(server.public as RSAPublicKey, ca, "PO"))
                )
            }
            path.startsWith("calypso/applications/challenge/") -> device(body).let { d ->
                d.challenge = hex(16)
                body(
                    ChallengeResponseBody::class.java, "status" to "00", "he00003007" to element("challenge", d.challenge),
                    "he00008100" to element("certificate", kcert(server.public as RSAPublicKey, ca, "IAM"))
                )
            }
            path == "calypso/applications/instantiation" -> device(body).let { d ->
                d.serial = "0000" + hex(6)
                d.contracts.clear()
                body(
                    InstantiationResponseBody::class.java, "status" to "00",
                    "he00003001" to element("applicationId", AID),
                    "he00003002" to element("file-structure", gson.fromJson(FILE_STRUCTURE, DFDESCRIPTOR::class.java)),
                    "he00003003" to element("aid", AID), "he00003005" to element("serialNumber", d.serial),
                    "he00003006" to element("state", "1")
                )
            }
            path == "calypso/applications/identification" -> device(body).let { d ->
                body(
                    IdentificationResponseBody::class.java, "status" to "00", "he00003003" to element("aid", AID),
                    "he00008200" to element("certificate", kcert(server.public as RSAPublicKey, server, "CARD", HexUtils.hexToBytes(d.serial)))
                )
            }
            path == "calypso/applications/notifications" ->
                body(NotificationResponseBody::class.java, "status" to "00", "he00003003" to element("aid", AID))
            path == "calypso/applications/token-update" -> device(body).let { d ->
                // The card's new serial number (its first 2 bytes the header) answers the challenge
                d.serial = d.serial.ifEmpty { "0000" + hex(6) }
                body(
                    TokenUpdateResponseBody::class.java, "status" to "00", "he00003003" to element("aid", AID),
                    "he00005000" to element("authenticator", authenticator(d, HexUtils.hexToBytes(d.serial), ByteArray(0)))
                )
            }
            path == "calypso/applications/perso" -> device(body).let { d ->
                keepKey(d, body)
                body(
                    PersoResponseBody::class.java, "status" to "00", "he00003003" to element("aid", AID),
                    "he00005000" to element("authenticator", authenticator(d, HexUtils.hexToBytes(d.serial), script(emptyList())))
                )
            }
            path == "calypso/applications/reloading" -> device(body).let { d ->
                keepKey(d, body)
                val records = pendingContracts.remove(d.customerId).orEmpty()
                d.contracts += records.map { it.first }
                body(
                    ReloadingResponseBody::class.java, "status" to "00", "he00003003" to element("aid", AID),
                    "he00005000" to element("authenticator", authenticator(d, HexUtils.hexToBytes(d.serial), script(writes(d, records)))),
                    "number-of-scripts" to 1
                )
            }
            path == "calypso/applications/invalidation" -> device(body).let { d ->
                d.invalidated = true
                body(InvalidationResponseBody::class.java, "status" to "00")
            }
            path == "services/tariffs/list" ->
                body(TariffListResponse::class.java, "returned-data" to ok(), "tariff-list" to catalogue)
            path == "services/tariffs/list-with-coupon" -> coupons[body?.get("coupon-value")?.asString]?.let { (id, price) ->
                body(GetTariffListWithCouponRESP::class.java, "returned-data" to ok(), "tariff-list" to listOf(discounted(catalogue.first { it.tariffId == id }, price)))
            } ?: body(GetTariffListWithCouponRESP::class.java, "returned-data" to mapOf("execution-code" to INVALID_COUPON))
            path == "services/baskets/deletion" -> device(body).let { d ->
                baskets.remove(d.customerId)
                body(ReturnedDataResponse::class.java, "returned-data" to ok())
            }
            path == "services/basket" -> device(body).let { d ->
                val element = body?.getAsJsonArray("basket-element-list")?.firstOrNull()?.asJsonObject
                val code = element?.get("article-code")?.asString
                val tariff = catalogue.firstOrNull { t -> t.available && t.articles?.any { it.articleCode == code } == true }
                if (tariff == null) body(BasketInformationResponse::class.java, "returned-data" to mapOf("execution-code" to UNKNOWN_ARTICLE))
                else {
                    val coupon = coupons[element?.get("coupon-value")?.takeUnless { it.isJsonNull }?.asString]?.takeIf { it.first == tariff.tariffId }
                    baskets[d.customerId] = tariff to (coupon?.second ?: tariff.articles!!.first().price)
                    body(BasketInformationResponse::class.java, "returned-data" to ok(), "basket-information" to mapOf("tariffs" to listOf(tariff)))
                }
            }
            path == "services/tariffs/order/status-update" -> device(body).let { d -> orderStatus(d, body!!) }
            path == "services/tariffs/loading" -> device(body).let { d ->
                val order = orders[body?.get("transaction-id")?.asString]?.takeIf { it.status == PSP_ACCEPTED && !it.loaded }
                if (order == null) body(ReturnedDataResult::class.java, "returned-data" to mapOf("execution-code" to ORDER_NOT_PAID))
                else {
                    order.loaded = true
                    val trips = order.tariff.articles?.firstOrNull()?.nbOfTickets ?: 1
                    pendingContracts.merge(d.customerId, listOf(contract(order, d) to trips)) { a, b -> a + b }
                    body(ReturnedDataResult::class.java, "returned-data" to ok())
                }
            }
            path == "sse/eligibility" -> {
                eligibleDeviceId = body?.getAsJsonObject("device")?.get("id")?.asString
                body(SSEEligibilityRESP::class.java, "returned-data" to ok(), "customer-id" to "${1000 + devices.size}")
            }
            path == "services/list" -> body(ServiceListRESP::class.java, "returned-data" to ok(), "service-list" to services)
            path == "services/token-update" -> body(TokenUpdateRESP::class.java, "returned-data" to ok())
            path == "services/pending-action" -> device(body).let { d ->
                pendingActions++
                body(PendingActionRESP::class.java, "returned-data" to ok(), "action" to 1)
            }
            path == "services/validation" -> device(body).let { d ->
                d.validations += body?.getAsJsonArray("validation-list")?.size() ?: 0
                body(UserPushValidationRESP::class.java, "returned-data" to ok())
            }
            path == "services/execution-result" -> device(body).let { d ->
                d.acknowledged += body?.get("step")?.asString.orEmpty()
                body(ExecutionRESP::class.java, "returned-data" to ok())
            }
            else -> null
        }
        val bytes = (if (answer == null) "{}" else gson.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * Step 1 of an order (no transaction yet) makes it from the basket, its payment page the PSP's
     * (a free one is accepted at once); a later step asks the PSP whether it was paid.
     */
    private fun orderStatus(d: Device, body: JsonObject): PaymentStatusResponse {
        val transactionId = body.get("transaction-id")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val order = if (transactionId.isEmpty() && body.get("psp-step")?.asInt == 1) {
            val (tariff, price) = baskets.remove(d.customerId)
                ?: return body(PaymentStatusResponse::class.java, "returned-data" to mapOf("execution-code" to UNKNOWN_ARTICLE))
            Order("T${orders.size + 1}", d.customerId, tariff, price).also {
                if (price == 0) it.status = PSP_ACCEPTED
                orders[it.transactionId] = it
            }
        } else orders[transactionId]?.also {
            if (it.status == PSP_LOADING_WEBVIEW) it.status = if (payment.accept) PSP_ACCEPTED else PSP_REFUSED
        } ?: return body(PaymentStatusResponse::class.java, "returned-data" to mapOf("execution-code" to ORDER_NOT_PAID))
        return body(
            PaymentStatusResponse::class.java, "returned-data" to ok(), "transaction-id" to order.transactionId,
            "authorization-number" to if (order.status == PSP_ACCEPTED) "A${order.transactionId}" else "",
            "basket-information" to mapOf("tariffs" to listOf(if (order.price == order.tariff.articles?.firstOrNull()?.price) order.tariff else discounted(order.tariff, order.price))),
            "psp-information" to "https://psp.example/checkout?order=${order.transactionId}", "psp-order-status" to order.status
        )
    }

    /** The tariff with its articles' discount: the price (cents) a coupon takes them to. */
    private fun discounted(tariff: TariffInfo, price: Int) = gson.fromJson(gson.toJson(tariff), TariffInfo::class.java).apply {
        articles = tariff.articles?.map { a -> gson.fromJson(gson.toJson(a), Article::class.java).also { it.discount = Discount(price.toDouble(), "EUR") } }
    }

    /** The contract of a paid order, encoded by the Calypso module (29 bytes). */
    private fun contract(order: Order, d: Device): String {
        val today = LocalDate.now()
        return CardContract(
            contractType = "20", contractProvider = "1", contractTariff = MinimizedSdkTariff(order.tariff.tariffId, "", order.tariff.type),
            contractSerialNumber = order.transactionId.drop(1), contractValidityStartDate = today.format(DAY),
            contractValidityEndDate = today.plusDays(order.tariff.duration.toLong()).format(DAY), contractStatus = "01",
            contractDataSaleDate = today.format(DAY), contractDataSaleDevice = "0", contractDataSaleAgent = "0",
            contractDataPayMethod = "0", contractDataPriceAmount = order.price.toString(), contractDataReceiptDelivered = "0",
            contractDataPassengerTotal = "1"
        ).toHexa(58)
    }

    /** Contracts paid for and not yet loaded, by device: each contract's record and its trips. */
    val pendingContracts = ConcurrentHashMap<String, List<Pair<String, Int>>>()

    /**
     * UPDATE RECORD of each new contract in the contracts file (SFI 09), after those the card
     * holds, and of its trips in its slot's counter (SFI 0A to 0D, the counters file's first four),
     * then of the best contracts list (SFI 1E) that points at all of them.
     */
    private fun writes(d: Device, records: List<Pair<String, Int>>): List<String> {
        if (records.isEmpty()) return emptyList()
        val contracts = records.flatMapIndexed { i, (record, trips) ->
            val slot = d.contracts.size - records.size + i + 1
            listOf(
                "00DC" + "%02X".format(slot) + "4C" + "%02X".format(record.length / 2) + record,
                "00DC01" + "%02X".format(((0x0A + slot - 1) shl 3) or 4) + "03" + "%06X".format(trips)
            )
        }
        // The list: a 4-bit count, then each contract's presence bits (tariff and pointer), tariff
        // (key, structure 20, priority 1) and pointer
        val bits = StringBuilder(Integer.toBinaryString(d.contracts.size).padStart(4, '0'))
        for (pointer in 1..d.contracts.size) bits.append("110").append("0000").append("00100000").append("0001")
            .append(Integer.toBinaryString(pointer).padStart(5, '0'))
        val list = bits.toString().padEnd(29 * 8, '0').chunked(8).joinToString("") { "%02X".format(it.toInt(2)) }
        return contracts + ("00DC01F41D$list")
    }

    /**
     * The device key the request's authentication data (CalypsoAuthData) carries after its tag,
     * version, sequence number, RFU, descriptor count and serial number: the card's key of the
     * phase's index (the request's type: 0, then 1 once the card ran the script), which a
     * reader's secure session opened with that key index is keyed from.
     */
    private fun keepKey(d: Device, body: JsonObject?) {
        val auth = body?.getAsJsonObject("he00005001")?.get("authenticator")?.asString ?: return
        d.keys[body.get("type")?.asInt ?: 0] = auth.substring(28, 60)
    }

    private fun hex(bytes: Int) = HexUtils.bytesToHex(ByteArray(bytes).also { random.nextBytes(it) }).uppercase()

    /** The commands as the SDK reads them: each one's 2-byte length, then its bytes. */
    private fun script(commands: List<String>): ByteArray = ByteArrayOutputStream().apply {
        commands.map { HexUtils.hexToBytes(it) }.forEach { write(it.size shr 8); write(it.size and 0xFF); write(it) }
    }.toByteArray()

    /**
     * An authenticator (AuthData's layout): key index, card type, sequence number, key index byte,
     * key version, the card's new challenge (8 bytes), the MAC tag (the SDK's challenge), the data
     * that does not fit the signature, then the signature recovering the rest.
     */
    private fun authenticator(d: Device, cardChallenge: ByteArray, data: ByteArray): String {
        // The signature recovers 222 bytes (the end of the data, zeros after it); the rest goes before it
        val varData = data.copyOfRange(0, maxOf(0, data.size - 222))
        val recovered = data.copyOfRange(varData.size, data.size).copyOf(222)
        val head = ByteArrayOutputStream().apply {
            write(byteArrayOf(0x01, 0x01, 0x00, 0x01, 0x01, 0x01))
            write(cardChallenge.copyOf(8))
            write(HexUtils.hexToBytes(d.challenge).copyOf(16))
            write(varData)
        }.toByteArray()
        return HexUtils.bytesToHex(head + sign(server, recovered, head)).uppercase()
    }

    companion object {
        const val AID = "315449432E494341"
        /** The app's phone card (HceRepository.SERVICE_ID). */
        const val SERVICE_ID = "165"
        const val PSP_LOADING_WEBVIEW = 300
        const val PSP_REFUSED = 302
        const val PSP_ACCEPTED = 303
        /** The server's codes of a refused coupon, an article not on sale and an order not paid (ErrorCodeMapper's range). */
        const val INVALID_COUPON = 2026
        const val UNKNOWN_ARTICLE = 2027
        const val ORDER_NOT_PAID = 2028
        private val DAY = DateTimeFormatter.ofPattern("dd/MM/yy")

        fun tariff(id: String, name: String, description: String, price: Int, trips: Int) = TariffInfo(
            tariffId = id, name = name, description = description, available = true, duration = 365, type = 1,
            articles = listOf(Article(tariffId = id, articleCode = "A$id", articleName = name, price = price, currency = "EUR", nbOfTickets = trips))
        )

        /**
         * The phone card's file structure: the contracts (SFI 09), events (SFI 08), best contracts
         * list (SFI 1E), counters (SFI 19) and the contracts' counters as simulated counter files
         * (SFI 0A to 0D).
         */
        const val FILE_STRUCTURE = """{"lid":"2000","file-type":"02","ef-type":"00","access-conditions":"1F1F1F1F",
            "index-key-access-conditions":"01010101","df-status":"01","ef-list":[
            {"lid":"2020","sfi":"09","file-type":"04","ef-type":"02","size-of-record":29,"number-of-records":4,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303"},
            {"lid":"2010","sfi":"08","file-type":"04","ef-type":"04","size-of-record":29,"number-of-records":3,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303"},
            {"lid":"2050","sfi":"1E","file-type":"04","ef-type":"02","size-of-record":29,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303"},
            {"lid":"2069","sfi":"19","file-type":"04","ef-type":"09","size-of-record":27,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303"},
            {"lid":"202A","sfi":"0A","file-type":"04","ef-type":"08","size-of-record":3,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303","data-ref":"1901"},
            {"lid":"202B","sfi":"0B","file-type":"04","ef-type":"08","size-of-record":3,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303","data-ref":"1902"},
            {"lid":"202C","sfi":"0C","file-type":"04","ef-type":"08","size-of-record":3,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303","data-ref":"1903"},
            {"lid":"202D","sfi":"0D","file-type":"04","ef-type":"08","size-of-record":3,"number-of-records":1,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303","data-ref":"1904"}]}"""

        /** The test CA and the servers' own key (one of each per run). */
        val ca: KeyPair by lazy { rsa() }
        val server: KeyPair by lazy { rsa() }

        private fun rsa() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

        /** ISO 9796-2 PSS (SHA-256, no salt, implicit trailer) with message recovery, as the SDK verifies. */
        fun sign(key: KeyPair, recoverable: ByteArray, rest: ByteArray): ByteArray {
            val private = key.private as RSAPrivateKey
            return ISO9796d2PSSSigner(RSAEngine(), SHA256Digest(), 0, true).run {
                init(true, RSAKeyParameters(true, private.modulus, private.privateExponent))
                update(recoverable, 0, recoverable.size)
                update(rest, 0, rest.size)
                generateSignature()
            }
        }

        /**
         * A KCert of [subject] signed by [issuer]: type, version, the issuer's and the target's
         * references (the target's ends with [serial]), start date, parameters, RFU, the first 34
         * bytes of the key's modulus; the signature recovers the other 222.
         */
        fun kcert(subject: RSAPublicKey, issuer: KeyPair, name: String, serial: ByteArray = ByteArray(0)): String {
            val modulus = subject.modulus.toByteArray().let { if (it.size > 256) it.copyOfRange(it.size - 256, it.size) else it }
            val header = ByteArrayOutputStream().apply {
                write(byteArrayOf(0x01, 0x01))
                write("TEST-CA".toByteArray().copyOf(29))
                val target = name.toByteArray().copyOf(29)
                serial.copyInto(target, 29 - serial.size)
                write(target)
                write(ByteArray(4 + 6 + 24))
                write(modulus.copyOfRange(0, 34))
            }.toByteArray()
            return HexUtils.bytesToHex(header + sign(issuer, modulus.copyOfRange(34, 256), header)).uppercase()
        }
    }
}
