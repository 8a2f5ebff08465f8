/*
 * Logs the given integer at debug level under the HCEDebug tag, labelled setCredential.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log

internal object CardCreationSetCredentialLogger {
    suspend operator fun invoke(value: Int) {
        Log.d("HCEDebug", "|--> VIEWMODEL HceCardVM setCredential $value")
    }
}
