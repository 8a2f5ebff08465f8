package fr.selberex.android.fragment.signin

import android.util.Log

/**
 * Logs only whether the token is empty, never its value.
 */
internal fun TokenLogAction(result: String) {
    // The token is a credential, so only its arrival is logged
    Log.d("HCEDebug", "|--> VIEWMODEL token ${if (result.isEmpty()) "empty" else "received"}")
}
