/*
 * Builds ReadCardScript instances by combining the caller's activity, NFC user interface and
 * callback with the SDK held by the injected RCE repository and the product localization
 * repository.
 */
package fr.selberex.android.repository.rce

import android.app.Activity
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import fr.selberex.android.passeasy.data.scripts.Callback
import fr.selberex.android.passeasy.data.scripts.ReadCardScript
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import javax.inject.Inject

class ReadCardScriptRepository @Inject constructor(
    private val rceRepository: RceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
) : ReadCardScriptRepositoryInterface {
    override fun createReadCardScript(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        callback: Callback
    ): ReadCardScript {
        // A new script is created on each call, and the SDK is read from the repository at call
        // time rather than kept here.
        return ReadCardScript(
            rceRepository.sdk,
            activity,
            nfcUserInterface,
            callback,
            productLocalizationRepository,
        )
    }
}
