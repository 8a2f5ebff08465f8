/*
 * State while NFC is off: reading is blocked, read events fall to the inherited no-op, and turning
 * NFC back on moves to Read, whatever connectivity was held.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class NFCDisabled(
    connectivityStatus: ConnectivityStatus
) : ReadState(
    connectivityStatus = connectivityStatus,
    nfcStatus = NFCStatus.DISABLED,
    readStatus = ReadStatus.READ,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.NFC_ERROR,
    canRead = false,
) {
    override fun onNfcStatusChanged(nfcStatus: NFCStatus): ReadState {
        return when (nfcStatus) {
            NFCStatus.ENABLED -> Read()
            NFCStatus.DISABLED -> this
        }
    }
}
