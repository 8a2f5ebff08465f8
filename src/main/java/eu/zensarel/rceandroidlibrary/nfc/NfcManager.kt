package eu.zensarel.rceandroidlibrary.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.library.nfc.SafeNfcOperationsStatus
import eu.zensarel.rceandroidlibrary.library.nfc.entities.capdu
import eu.zensarel.rceandroidlibrary.library.nfc.entities.rapdu
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcOperationsStatus
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode

/**
 * NFC reader: waits in reader mode for a card, keeps its IsoDep connection open for the whole
 * exchange with the server and sends it the server's command APDUs.
 */
internal class NfcManager : NfcAdapter.ReaderCallback {

    companion object {
        var instance: NfcManager? = null
    }

    // Serial number of the card read last
    var tagId: String = ""

    private var activity: Activity? = null
    private var isoDep: IsoDep? = null
    private var operationMediaType: OperationMediaType = OperationMediaType.Read
    private var userInterface: NfcUserInterface? = null
    private var commands: List<capdu> = listOf()
    private var operationsStatus: NfcOperationsStatus? = null

    fun onCreate() {
        clearCallbacks()
    }

    fun onDestroy() {
        clearCallbacks()
    }

    fun isNfcAvailable(activity: Activity): Boolean =
        NfcAdapter.getDefaultAdapter(activity)?.isEnabled == true

    fun sendCommands(
        activity: Activity,
        operationMediaType: OperationMediaType,
        nfcUserInterface: NfcUserInterface,
        commands: List<capdu>,
        nfcOperationsStatus: NfcOperationsStatus
    ) {
        this.operationMediaType = operationMediaType
        this.userInterface = nfcUserInterface
        this.commands = commands
        this.operationsStatus = SafeNfcOperationsStatus(nfcOperationsStatus)
        if (isoDep?.isConnected == true) {
            transceiveCommands()
        } else if (isNfcAvailable(activity)) {
            this.activity = activity
            nfcUserInterface.onNewStatus(NfcStatusCode.SEARCHING_FOR_CARD)
            NfcAdapter.getDefaultAdapter(activity)?.enableReaderMode(
                activity,
                this,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )
        }
    }

    override fun onTagDiscovered(tag: Tag) {
        val card = IsoDep.get(tag)
        if (card == null) {
            userInterface?.onNewStatus(NfcStatusCode.NFC_INCOMPATIBLE_CARD)
            return
        }
        try {
            card.connect()
            isoDep = card
            userInterface?.onNewStatus(NfcStatusCode.CONNECTED_TO_CARD)
            transceiveCommands()
        } catch (e: Exception) {
            e.toTreat()
            operationsStatus?.onOperationFailed()
        }
    }

    private fun transceiveCommands() {
        val status = operationsStatus ?: return
        try {
            if (operationMediaType == OperationMediaType.Write) {
                userInterface?.onNewStatus(NfcStatusCode.WRITING_TO_CARD)
            }
            val responses = ArrayList<rapdu>()
            for (command in commands) {
                val response = isoDep!!.transceive(command.value.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
                responses.add(rapdu(command.id, response.joinToString("") { "%02X".format(it) }))
            }
            status.onCommandsSent(responses)
        } catch (e: Exception) {
            e.toTreat()
            status.onOperationFailed()
        }
    }

    fun clearCallbacks() {
        operationsStatus = null
        userInterface = null
        commands = listOf()
        try {
            isoDep?.close()
        } catch (e: Exception) {
            e.toTreat()
        }
        isoDep = null
        activity?.let { NfcAdapter.getDefaultAdapter(it)?.disableReaderMode(it) }
        activity = null
    }
}

internal object NfcManagerProvider {
    fun get(): NfcManager? = NfcManager.instance ?: NfcManager().also { NfcManager.instance = it }
}
