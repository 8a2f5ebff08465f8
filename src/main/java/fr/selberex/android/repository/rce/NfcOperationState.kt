/*
 * Models the state of an NFC operation: a read update carrying a status code, or a success
 * carrying the writing type.
 */
package fr.selberex.android.repository.rce

import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum

sealed class NfcOperationState {
    data class ReadUpdate(val status: NfcStatusCode) : NfcOperationState()
    data class Success(val writingTypeEnum: NfcWritingTypeEnum) : NfcOperationState()

}
