package eu.zensarel.sselib.services

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import eu.zensarel.apdu2.ApduUtils
import eu.zensarel.apdu3.ApduHandler
import eu.zensarel.apdu3.StatusWord
import eu.zensarel.codec.HexUtils
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger

/**
 * The phone-as-card service the SDK registers its AIDs to (HceApi.registerAids): it answers a
 * reader's APDUs from the stored card image (HCEMasterFile) through the SDK's APDU handling, one
 * session per reader contact; a write outside a secure session is saved when the reader leaves.
 */
class HceService : HostApduService() {
    private var handler: ApduHandler? = null
    private var written = false

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray = try {
        val session = handler ?: ApduHandler(applicationContext, MasterFileStore.load(applicationContext)!!)
            .also { handler = it }
        val inSession = session.recording
        session.processCommand(commandApdu).also {
            // A secure session's writes are kept by its close with the right MAC (ApduProcessor), others when the reader leaves
            if (!inSession && !session.recording && !ApduUtils.isReadCommand(HexUtils.bytesToHex(commandApdu))) written = true
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        StatusWord.UNKNOWN_ERROR
    }

    override fun onDeactivated(reason: Int) {
        try {
            handler?.let { if (written) MasterFileStore.save(applicationContext, it.repository) }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        handler = null
        written = false
    }
}
