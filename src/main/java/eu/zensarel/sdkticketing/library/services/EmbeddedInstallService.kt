/*
 * Runs an unbound Android service that puts itself in the foreground when created and on every
 * start command, and returns START_STICKY so the system recreates it after killing it. onCreate,
 * onStartCommand and onDestroy log exceptions instead of throwing them.
 */
package eu.zensarel.sdkticketing.library.services

import android.content.Intent
import android.os.IBinder
import base.BaseService
import core.logError

class EmbeddedInstallService : BaseService() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        try {
            startForegroundNotification()
        } catch (e: Exception) {
            logError(e)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            super.onStartCommand(intent, flags, startId)
            startForegroundNotification()
        } catch (e: Exception) {
            logError(e)
        }

        return START_STICKY
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Exception) {
            logError(e)
        }
    }
}
