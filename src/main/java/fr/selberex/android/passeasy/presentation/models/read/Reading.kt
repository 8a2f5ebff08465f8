/*
 * Holds the state while a card read is in progress. Each read result (success, incompatible,
 * writing, error) maps to its own state. The success, incompatible and error states carry the
 * current statuses.
 */
package fr.selberex.android.passeasy.presentation.models.read

internal class Reading : ReadState(
    ConnectivityStatus.CONNECTED,
    NFCStatus.ENABLED,
    ReadStatus.READING,
    8,
    true,
    ReadFragments.READING,
    false
) {
    override fun onReadStatusChanged(readStatus: ReadStatus): ReadState =
        when (readStatus) {
            ReadStatus.READ_SUCCESS -> ReadSuccess(connectivityStatus, nfcStatus)
            ReadStatus.INCOMPATIBLE -> Incompatible(connectivityStatus, nfcStatus)
            ReadStatus.WRITING -> Writing()
            ReadStatus.READ_ERROR -> ReadError(connectivityStatus, nfcStatus)
            else -> {
                vibrate = false
                this
            }
        }
}
