/*
 * State after a failed read: reading is blocked until a READ event returns to Read, while the
 * inherited handlers still switch to NetworkError or NFCDisabled on loss.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class ReadError(
    connectivityStatus: ConnectivityStatus,
    nfcStatus: NFCStatus
) : ReadState(
    connectivityStatus = connectivityStatus,
    nfcStatus = nfcStatus,
    readStatus = ReadStatus.READ_ERROR,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.READ_ERROR,
    canRead = false,
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState {
        return when (readStatus) {
            ReadStatus.READ -> Read()
            else -> this
        }
    }
}
