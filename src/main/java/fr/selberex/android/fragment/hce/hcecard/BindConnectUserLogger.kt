/*
 * Logs the given integer at debug level under the HCEDebug tag, labelled connectUser.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log

internal object BindConnectUserLogger {
    suspend operator fun invoke(value: Int) {
        Log.d("HCEDebug", "|--> VIEWMODEL HceCard hceRepository.connectUser $value")
    }
}
