/*
 * Declares one operation that sends a LogMessage to a log sink.
 */
package fr.selberex.android.repository.realtimedb

import fr.selberex.android.model.LogMessage

interface RealTimeRepositoryInterface {
    fun log(logMessage: LogMessage)
}
