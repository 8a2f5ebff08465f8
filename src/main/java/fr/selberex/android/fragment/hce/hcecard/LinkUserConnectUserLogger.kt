/*
 * Logs the given remote user at debug level under the HCEDebug tag.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log
import fr.selberex.android.model.RemoteUserAnyReturnedData

internal object LinkUserConnectUserLogger {
    suspend operator fun invoke(remoteUser: Any?) {
        // Null passes through, but a non-null argument of another type makes this cast throw
        // ClassCastException.
        val user = remoteUser as RemoteUserAnyReturnedData?
        Log.d("HCEDebug", "hceRepository.connectUser $user")
    }
}
