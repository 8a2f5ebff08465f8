// Stand-in for the contactless transport card (a device): an ISO-DEP card holding the holder's
// profiles and contracts as records, answering the APDUs the reader sends (SELECT, GET DATA for the
// serial number, READ RECORD, APPEND RECORD). Held to the phone with holdTo(), it is presented each
// time the app's NFC reader mode is on, through the IsoDep shadow below.
package fr.selberex.stubs.rce

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Bundle
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.time.LocalDate

class StandInCard(val serialNumber: String = "0A1B2C3D") {
    /** One record a line: "P;code;label;start;end" (profile) or "C;productCode;label;start;end" (contract). */
    val records = mutableListOf<String>()

    fun profile(code: Int, label: String, start: LocalDate, end: LocalDate) = apply { records += "P;$code;$label;$start;$end" }
    fun contract(code: Int, label: String, start: LocalDate, end: LocalDate) = apply { records += "C;$code;$label;$start;$end" }

    fun transceive(apdu: ByteArray): ByteArray = synchronized(records) {
        val ok = byteArrayOf(0x90.toByte(), 0)
        when (apdu[1].toInt() and 0xFF) {
            0xA4 -> ok
            0xCA -> serialNumber.toByteArray() + ok
            0xB2 -> records.getOrNull((apdu[2].toInt() and 0xFF) - 1)?.let { it.toByteArray() + ok } ?: byteArrayOf(0x6A, 0x83.toByte())
            0xE2 -> if (records.size < MAX_RECORDS) {
                records += apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)).decodeToString(); ok
            } else byteArrayOf(0x6A, 0x84.toByte())
            else -> byteArrayOf(0x6D, 0)
        }
    }

    private var holder: Thread? = null
    /** A reader holds a connection to the card (IsoDep.connect until close). */
    @Volatile var connected = false

    /** Holds the card to the phone: it is presented once each time the reader mode is turned on. */
    fun holdTo(adapter: NfcAdapter) = apply {
        present = this
        holder = Thread {
            while (!Thread.currentThread().isInterrupted) {
                if (shadowOf(adapter).isInReaderMode && !connected) shadowOf(adapter).dispatchTagDiscovered(tag())
                try { Thread.sleep(50) } catch (e: InterruptedException) { return@Thread }
            }
        }.apply { isDaemon = true; start() }
    }

    fun takeAway() {
        holder?.interrupt()
        present = null
    }

    private fun tag(): Tag = Tag.createMockTag(serialNumber.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), intArrayOf(ISO_DEP), arrayOf(Bundle()), 0L)

    companion object {
        const val MAX_RECORDS = 16
        private const val ISO_DEP = 3
        @Volatile var present: StandInCard? = null
    }
}

/** IsoDep that talks to the card held to the phone ([StandInCard.present]). */
@Implements(IsoDep::class)
class StandInCardIsoDep : ShadowIsoDep() {
    @Implementation
    override fun connect() { super.connect(); StandInCard.present?.connected = true }

    @Implementation
    override fun close() { super.close(); StandInCard.present?.connected = false }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = StandInCard.present?.transceive(data) ?: throw TagLostException()
}
