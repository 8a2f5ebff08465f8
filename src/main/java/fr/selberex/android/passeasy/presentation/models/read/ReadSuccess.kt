/*
 * State after a successful load, showing the CHARGEMENT_SUCCESS screen with reading blocked; only
 * a READED event moves on, to Readed, passing along the connectivity and NFC status held here.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class ReadSuccess(
    connectivityStatus: ConnectivityStatus,
    nfcStatus: NFCStatus
) : ReadState(
    connectivityStatus = connectivityStatus,
    nfcStatus = nfcStatus,
    readStatus = ReadStatus.READ_SUCCESS,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.CHARGEMENT_SUCCESS,
    canRead = false,
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState {
        return when (readStatus) {
            ReadStatus.READED -> Readed(connectivityStatus, nfcStatus)
            else -> this
        }
    }
}
