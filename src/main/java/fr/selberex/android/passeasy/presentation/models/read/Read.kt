/*
 * Idle state ready to scan, with network connected and NFC on; a READING or WRITING event starts
 * the matching state, and every other read event leaves it unchanged.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class Read() : ReadState(
    connectivityStatus = ConnectivityStatus.CONNECTED,
    nfcStatus = NFCStatus.ENABLED,
    readStatus = ReadStatus.READ,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.READ,
    canRead = true,
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState {
        return when (readStatus) {
            ReadStatus.READING -> Reading()
            ReadStatus.WRITING -> Writing()
            else -> this
        }
    }
}
