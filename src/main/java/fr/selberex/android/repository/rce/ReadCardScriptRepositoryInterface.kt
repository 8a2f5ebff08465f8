/*
 * Declares a ReadCardScript factory so callers supply only the activity, NFC user interface and
 * callback, while other dependencies stay with the implementation.
 */
package fr.selberex.android.repository.rce

import android.app.Activity
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import fr.selberex.android.passeasy.data.scripts.Callback
import fr.selberex.android.passeasy.data.scripts.ReadCardScript

interface ReadCardScriptRepositoryInterface {
    fun createReadCardScript(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        callback: Callback
    ): ReadCardScript
}
