/*
 * State while the network is down, keeping the NFC status it was built with; reconnecting moves to
 * Read, whose fields fix NFC as enabled, and disabling NFC goes to NFCDisabled through the
 * inherited handler.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.view.View

class NetworkError(
    nfcStatus: NFCStatus
) : ReadState(
    connectivityStatus = ConnectivityStatus.DISCONNECTED,
    nfcStatus = nfcStatus,
    readStatus = ReadStatus.READ,
    menuVisibility = View.GONE,
    vibrate = false,
    fragmentToDisplay = ReadFragments.NETWORK_ERROR,
    canRead = true,
) {
    override fun onConnectivityStatusChanged(connectivityStatus: ConnectivityStatus): ReadState {
        return when (connectivityStatus) {
            ConnectivityStatus.CONNECTED -> Read()
            ConnectivityStatus.DISCONNECTED -> this
        }
    }
}
