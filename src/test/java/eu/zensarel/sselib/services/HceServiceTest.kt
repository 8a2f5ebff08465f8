package eu.zensarel.sselib.services

import androidx.test.core.app.ApplicationProvider
import com.minevel.calypsomodule.CalypsoModuleSdk
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.codec.HexUtils
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A reader selects the phone card's application and reads the bought ticket's contract. */
@RunWith(RobolectricTestRunner::class)
class HceServiceTest {
    @Test
    fun readerReadsTheBoughtTicketsContract() = TransitServer().pointApp().use { server ->
        val phone = PhoneCard(ApplicationProvider.getApplicationContext())
        val id = TicketingStandIn.SERVICE_ID
        phone.install(id)
        server.payment.accept = true
        assertEquals(0, phone.payAndLoad(id, phone.order(id, "10")))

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
}
