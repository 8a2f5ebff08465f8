/*
 * Terminal state after an incompatible card: reading is blocked and only a READ event returns to
 * Read, while network or NFC loss is still handled by the inherited ReadState defaults.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class Incompatible(
    connectivityStatus: ConnectivityStatus,
    nfcStatus: NFCStatus
) : ReadState(
    connectivityStatus = connectivityStatus,
    nfcStatus = nfcStatus,
    readStatus = ReadStatus.INCOMPATIBLE,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.INCOMPATIBLE,
    canRead = false,
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState {
        return when (readStatus) {
            ReadStatus.READ -> Read()
            else -> this
        }
    }
}
