/*
 * Debug-logs a fixed HCEDebug marker whose text names the step before linkUser.
 */
package fr.selberex.android.fragment.signin

import android.util.Log

internal fun LinkUserLogAction() {
    Log.d("HCEDebug", "|--> VIEWMODEL BEFORE hceRepository.linkUser")
}
