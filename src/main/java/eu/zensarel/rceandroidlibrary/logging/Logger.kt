package eu.zensarel.rceandroidlibrary.logging

import android.util.Log
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.isDebugLogEnabled

/**
 * SDK log: messages are written only when debug logs are enabled.
 */
internal object Logger {
    fun log(message: String) {
        if (isDebugLogEnabled()) Log.d("RCE", message)
    }

    fun log(exception: Exception) {
        exception.toTreat()
    }
}
