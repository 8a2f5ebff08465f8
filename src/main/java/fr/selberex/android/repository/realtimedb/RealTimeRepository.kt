/*
 * Writes each LogMessage to the Firebase Realtime Database under "logs" and to Logcat, but only
 * while remote config reports real-time logging enabled.
 */
package fr.selberex.android.repository.realtimedb

import android.util.Log
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import fr.selberex.android.model.LogMessage
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import java.util.Date

class RealTimeRepository(
    private val remoteConfigRepository: RemoteConfigRepositoryInterface,
) : RealTimeRepositoryInterface {
    override fun log(logMessage: LogMessage) {
        if (remoteConfigRepository.isRealTimeLoggingEnabled) {
            // Builds the child path from the uniqID, a slash and the epoch milliseconds, for
            // example logs/abc/1234. The same ID in the same millisecond replaces the earlier
            // entry.
            val id = "${logMessage.uniqID}/${Date().time}"
            database.child(LOGGER_COLLECTION).child(id).setValue(logMessage)
            Log.d(logMessage.tag, logMessage.message)
        }
    }

    /**
     * The reference is lazy, so Firebase is first touched on the first enabled log call.
     */
    private val database: DatabaseReference by lazy { FirebaseDatabase.getInstance().reference }

    companion object {
        private const val LOGGER_COLLECTION = "logs"
    }
}
