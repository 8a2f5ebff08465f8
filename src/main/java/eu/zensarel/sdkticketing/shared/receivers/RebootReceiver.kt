/*
 * Logs a debug message and asks AidRefresher to refresh the aid for the given context when this
 * receiver gets a broadcast. The intent is not read, and any exception goes to ErrorLogger.
 */
package eu.zensarel.sdkticketing.shared.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import eu.zensarel.constants.AidRefresher
import eu.zensarel.constants.logDebug
import eu.zensarel.diagnostics.ErrorLogger

class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The catch stops exceptions from escaping onReceive.
        try{
            "Reboot completed. Check for aid".logDebug()
            AidRefresher.refreshAid(context)
        }catch (es: Exception){ErrorLogger.logException(es)}
    }
}
