/*
 * Logs the given integer at debug level under the HCEDebug tag, labelled tarifListOverkilled.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log

internal object BindTarifListOverkilledLogger {
    suspend operator fun invoke(value: Int) {
        Log.d("HCEDebug", "|--> VIEWMODEL HceCard tarifListOverkilled $value")
    }
}
