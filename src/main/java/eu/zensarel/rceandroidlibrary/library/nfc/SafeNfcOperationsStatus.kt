package eu.zensarel.rceandroidlibrary.library.nfc

import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.library.nfc.entities.rapdu
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcOperationsStatus
import java.util.ArrayList

/**
 * Safe decorator around NfcOperationsStatus, so that an exception
 * thrown by the wrapped callbacks is treated instead of being propagated
 * */
internal class SafeNfcOperationsStatus(private val nfcOperationsStatus: NfcOperationsStatus): NfcOperationsStatus {

    override fun onCommandsSent(responses: ArrayList<rapdu>) {
        try {
            // Any Exception from the wrapped callback is passed to toTreat() and stops here, so
            // the caller's NFC flow keeps running.
            nfcOperationsStatus.onCommandsSent(responses)
        } catch (e: Exception) {
            e.toTreat()
        }
    }

    override fun onOperationFailed() {
        try {
            // This is the same guard as for onCommandsSent. A failing failure handler cannot throw
            // back into the caller.
            nfcOperationsStatus.onOperationFailed()
        } catch (e: Exception) {
            e.toTreat()
        }
    }
}
