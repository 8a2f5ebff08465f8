/*
 * Holds the state while a card is being written. A success, error or incompatible result moves to
 * the matching state, built with the current connectivity and NFC statuses.
 */
package fr.selberex.android.passeasy.presentation.models.read

internal class Writing : ReadState(
    ConnectivityStatus.CONNECTED,
    NFCStatus.ENABLED,
    ReadStatus.WRITING,
    8,
    true,
    ReadFragments.WRITING,
    false
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState =
        when (readStatus) {
            ReadStatus.READ_SUCCESS -> ReadSuccess(connectivityStatus, nfcStatus)
            ReadStatus.READ_ERROR -> ReadError(connectivityStatus, nfcStatus)
            ReadStatus.INCOMPATIBLE -> Incompatible(connectivityStatus, nfcStatus)
            else -> {
                vibrate = false
                this
            }
        }
}
