/*
 * Debug-logs a fixed HCEDebug marker whose text names the step before an _isLoading emit.
 */
package fr.selberex.android.fragment.signin

import android.util.Log

internal fun LoadingBeforeEmitLogAction() {
    Log.d("HCEDebug", "|--> VIEWMODEL BEFORE _isLoading.emit")
}
