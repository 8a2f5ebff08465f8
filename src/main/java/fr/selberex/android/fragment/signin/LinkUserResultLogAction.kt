/*
 * Debug-logs the string form of a linkUser result under the HCEDebug tag.
 */
package fr.selberex.android.fragment.signin

import android.util.Log
import fr.selberex.android.model.RemoteUserAnyReturnedData

internal fun LinkUserResultLogAction(result: RemoteUserAnyReturnedData) {
    Log.d("HCEDebug", "|--> VIEWMODEL hceRepository.linkUser $result")
}
