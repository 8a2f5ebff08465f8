/*
 * Callback interface that receives NfcStatusCode values one at a time.
 */
package eu.zensarel.rceandroidlibrary.library.nfc.interfaces

import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode

interface NfcUserInterface {

    fun onNewStatus(newStatus : NfcStatusCode)
}
