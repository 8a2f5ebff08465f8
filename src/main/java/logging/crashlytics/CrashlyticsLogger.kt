/*
 * Forwards CrashReporter log messages to the Firebase Crashlytics instance taken when the logger
 * is created.
 */
package logging.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : CrashReporter {
    private val crashlytics = FirebaseCrashlytics.getInstance()
    override fun log(message: String) {
        crashlytics.log(message)
    }
}
