/*
 * NFC state passed to ReadState.onNfcStatusChanged to choose the next state.
 */
package fr.selberex.android.passeasy.presentation.models.read

enum class NFCStatus {
    ENABLED,
    DISABLED,
}
