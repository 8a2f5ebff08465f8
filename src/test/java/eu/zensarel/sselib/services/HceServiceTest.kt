package eu.zensarel.sselib.services

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import eu.zensarel.apdu3.ApduHandler
import eu.zensarel.apdu3.StatusWord
import eu.zensarel.card.AppletEntry
import eu.zensarel.card.CardApplication
import eu.zensarel.card.CardProfile
import eu.zensarel.codec.HexUtils
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.DFDESCRIPTOR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A reader validating the phone ticket: the card-emulation service answers its APDUs from the stored card image. */
@RunWith(RobolectricTestRunner::class)
class HceServiceTest {
    private val aid = "315449432E494341"
    private val selectAid = "00A4040008$aid"
    private val readContract = "00B2014C00" // READ RECORD 1 of the contracts file (SFI 09)
    private val contract = "0550" + "A1".repeat(27)
    private lateinit var service: HceService

    @Before
    fun storeCardAndStartService() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The card's file structure as the secure-element server describes it, the contract
        // written by a secure APDU exchange, the image kept where the SDK keeps it.
        val df = Gson().fromJson(
            """{"lid":"2000","file-type":"02","ef-type":"00","access-conditions":"1F1F1F1F",
            "index-key-access-conditions":"01010101","df-status":"01","ef-list":[{"lid":"2020","sfi":"09",
            "file-type":"04","ef-type":"02","size-of-record":29,"number-of-records":4,
            "access-conditions":"1F101010","index-key-access-conditions":"01030303"}]}""",
            DFDESCRIPTOR::class.java
        )
        val profile = CardProfile(hashMapOf(aid to AppletEntry(aid, "0000000012345678", hashMapOf(aid to CardApplication(aid, "01", df)), null)))
        ApduHandler(context, profile).apply { recording = true; secured = true }.run {
            processCommand(HexUtils.hexToBytes(selectAid))
            processCommand(HexUtils.hexToBytes("00DC014C1D$contract"))
        }
        MasterFileStore.save(context, profile)
        service = Robolectric.buildService(HceService::class.java).create().get()
    }

    private fun send(apdu: String) = HexUtils.bytesToHex(service.processCommandApdu(HexUtils.hexToBytes(apdu), null))

    @Test
    fun readerSelectsTheTicketingApplicationAndReadsTheContract() {
        val fci = send(selectAid)
        assertTrue(fci.startsWith("6F") && fci.contains(aid) && fci.endsWith("9000"))
        assertEquals(contract + "9000", send(readContract))
        service.onDeactivated(0)
    }

    @Test
    fun unknownCommandAndApplicationGetTheCardsErrors() {
        assertEquals(HexUtils.bytesToHex(StatusWord.INS_NOT_SUPPORTED), send("00FF0000"))
        send("00A4040007A0000000031010")
        assertEquals(HexUtils.bytesToHex(StatusWord.NO_FILE_SELECTED), send(readContract))
    }
}
