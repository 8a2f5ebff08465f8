/*
 * Holds the state after a card has been read, showing the contracts fragment. A new READ request
 * goes to Read when connected, and to NetworkError otherwise.
 */
package fr.selberex.android.passeasy.presentation.models.read

internal class Readed(
    connectivityStatus: ConnectivityStatus,
    nfcStatus: NFCStatus,
) : ReadState(
    connectivityStatus,
    nfcStatus,
    ReadStatus.READED,
    0,
    false,
    ReadFragments.CONTRACTS,
    false
) {

    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState = when (readStatus) {
        ReadStatus.READ -> when (connectivityStatus) {
            ConnectivityStatus.CONNECTED -> Read()
            else -> NetworkError(nfcStatus)
        }
        else -> this
    }

    /**
     * A connectivity change builds a new Readed with the new status and keeps the current NFC
     * status, so this instance is never changed.
     */
    override fun onConnectivityStatusChanged(connectivityStatus: ConnectivityStatus): ReadState =
        Readed(connectivityStatus, nfcStatus)
}
