/*
 * Forwards log messages to Firebase Crashlytics, which records them alongside crash reports.
 */
package fr.selberex.android.repository.crashlytics

import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRepository @Inject constructor() : CrashlyticsRepositoryInterface {

    /**
     * Obtained once, when the repository is constructed.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun logMessage(message: String) {
        crashlytics.log(message)
    }
}
