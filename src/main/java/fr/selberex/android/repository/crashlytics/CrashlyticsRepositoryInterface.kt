/*
 * Contract for sending a text message to the crash log.
 */
package fr.selberex.android.repository.crashlytics

interface CrashlyticsRepositoryInterface {
    fun logMessage(message: String)
}
