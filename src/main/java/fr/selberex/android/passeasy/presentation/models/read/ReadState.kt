/*
 * Models the read screen as states, each returning its successor for a connectivity, NFC or
 * read-progress event; subclasses fix the fields and override only the events they handle.
 */
package fr.selberex.android.passeasy.presentation.models.read

sealed class ReadState(
    val connectivityStatus: ConnectivityStatus,
    val nfcStatus: NFCStatus,
    val readStatus: ReadStatus,
    val menuVisibility: Int,
    var vibrate: Boolean,
    val fragmentToDisplay: ReadFragments,
    val canRead: Boolean,
) {
    open fun onConnectivityStatusChanged(connectivityStatus: ConnectivityStatus): ReadState =
        when (connectivityStatus) {
            ConnectivityStatus.CONNECTED -> this
            // Losing the network carries the current NFC status into NetworkError, and
            // reconnecting keeps this state.
            ConnectivityStatus.DISCONNECTED -> NetworkError(nfcStatus = nfcStatus)
        }

    open fun onNfcStatusChanged(nfcStatus: NFCStatus): ReadState =
        when (nfcStatus) {
            NFCStatus.ENABLED -> this
            // Disabling NFC carries the current connectivity into NFCDisabled.
            NFCStatus.DISABLED -> NFCDisabled(connectivityStatus = connectivityStatus)
        }

    /**
     * Read events are ignored unless a subclass overrides this.
     */
    open fun onReadStatusChanged(readStatus: ReadStatus): ReadState = this
}
