package eu.zensarel.sselib.services

import androidx.test.core.app.ApplicationProvider
import com.minevel.calypsomodule.CalypsoModuleSdk
import com.minevel.calypsomodule.CalypsoModuleSdk.toHexa
import com.minevel.calypsomodule.card.CardEvent
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.callbacks.sdkFreshProcess
import eu.zensarel.codec.HexUtils
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A validator at the phone card, keyed as the ticketing servers give it the card's key of index 1:
 * it opens a secure session with that key on the events file (SFI 08), appends the validation of
 * the card's first contract at [at] and closes the session with the session's MAC (the card's:
 * HMAC-SHA256 keyed from the key, the reader's challenge and the card's answer), which [mac] may
 * change; it checks the card's MAC in a successful close's answer and gives the close's status word.
 */
fun validate(ticketing: TicketingStandIn, at: Date, mac: (String) -> String = { it }): String {
    val card = Robolectric.setupService(HceService::class.java)
    fun send(apdu: String) = card.processCommandApdu(HexUtils.hexToBytes(apdu), null)
    fun hmac(key: ByteArray, data: ByteArray) = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)
    val key = HexUtils.hexToBytes(ticketing.devices.values.mapNotNull { it.keys[1] }.single())
    val aid = TicketingStandIn.AID
    send("00A40400" + "%02X".format(aid.length / 2) + aid)
    val challenge = HexUtils.hexToBytes("1A2B3C4D")
    val open = send("008A014004" + HexUtils.bytesToHex(challenge)).dropLast(2).toByteArray()
    val event = CardEvent(SimpleDateFormat("dd/MM/yy").format(at), SimpleDateFormat("HH:mm").format(at), eventCodeTransportType = "1",
        eventCodeTransactionType = "1", eventServiceProvider = "1", eventContractPointer = "1").toHexa(58)
    val append = HexUtils.hexToBytes("00E20040" + "%02X".format(event.length / 2) + event)
    val session = challenge + byteArrayOf(open.size.toByte()) + open + append + card.processCommandApdu(append, null)
    val expected = hmac(hmac(key, challenge + open).copyOf(16), session).copyOf(8)
    val close = send("008E000004" + mac(HexUtils.bytesToHex(expected.copyOf(4))))
    card.onDeactivated(0)
    if (close.size == 6) assertArrayEquals(expected.copyOfRange(4, 8), close.copyOf(4))
    return HexUtils.bytesToHex(close.takeLast(2).toByteArray())
}

/** A reader at the phone card: it reads the bought ticket's contract; a validation closed with a wrong MAC is refused. */
@RunWith(RobolectricTestRunner::class)
class HceServiceTest {
    @After
    fun stop() = sdkFreshProcess()

    /** The phone card installed, with a paid ticket of [tariff] loaded on it. */
    private fun ticketBought(server: TransitServer, tariff: String) {
        val phone = PhoneCard(ApplicationProvider.getApplicationContext())
        phone.install(TicketingStandIn.SERVICE_ID)
        server.payment.accept = true
        assertEquals(0, phone.payAndLoad(TicketingStandIn.SERVICE_ID, phone.order(TicketingStandIn.SERVICE_ID, tariff)))
    }

    @Test
    fun readerReadsTheBoughtTicketsContract() = TransitServer().pointApp().use { server ->
        ticketBought(server, "10")

        val card = Robolectric.setupService(HceService::class.java)
        fun send(apdu: String): String {
            val response = HexUtils.bytesToHex(card.processCommandApdu(HexUtils.hexToBytes(apdu), null))
            assertEquals("9000", response.takeLast(4))
            return response.dropLast(4)
        }
        fun binary(hex: String) = BigInteger("1$hex", 16).toString(2).drop(1)
        val aid = TicketingStandIn.AID
        send("00A40400" + "%02X".format(aid.length / 2) + aid)
        // The best contracts list (SFI 1E) points at the contract (SFI 09), which the Calypso module decodes
        val best = CalypsoModuleSdk.parseCardBestContractList(binary(send("00B201F41D")))!!.subBestContracts.single()
        val contract = CalypsoModuleSdk.parseContractFor(
            best, binary(send("00B2" + "%02X".format(best.contractListPointer) + "4C1D")), arrayOf(MinimizedSdkTariff("10", "", 1))
        )!!
        assertEquals("10", contract.contractTariff?.tariffId)
        assertEquals("1490", contract.contractDataPriceAmount)
        card.onDeactivated(0)
    }

    @Test
    fun validationWithAWrongMacRefusedAndNotKept() = TransitServer().pointApp().use { server ->
        ticketBought(server, "1")
        assertEquals("6988", validate(server.ticketing, Date()) { "%08X".format(it.toLong(16) xor 1) })
        // The card's events file still holds no event
        val card = Robolectric.setupService(HceService::class.java)
        card.processCommandApdu(HexUtils.hexToBytes("00A4040008" + TicketingStandIn.AID), null)
        assertEquals("0".repeat(58) + "9000", HexUtils.bytesToHex(card.processCommandApdu(HexUtils.hexToBytes("00B201441D"), null)))
    }

    @Test
    fun validationSentToTheServersFromTheAppsStart() = TransitServer().pointApp().use { server ->
        ticketBought(server, "1")
        assertEquals("9000", validate(server.ticketing, Date()))
        // The SDK, started with the app, sends the card's new validation itself: no worker runs
        val device = server.ticketing.devices.values.single()
        repeat(100) { if (device.validations == 0) Thread.sleep(100) }
        assertEquals(1, device.validations)
    }
}
