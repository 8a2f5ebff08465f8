// Stand-in for the setup of Sentry, an outside error-tracking service (no Sentry project here): it
// does nothing and only lets ErrorReporter.init run. Errors are sent by the in-house error catcher
// (ErrorCatcherHolder).
package sentry

import android.content.Context

object SentrySetup {
    @Suppress("UNUSED_PARAMETER")
    fun initialize(
        context: Context,
        libraryName: String,
        libraryVersionName: String,
        environment: String,
        sentryKey: String,
        sentrySecretKey: String,
        sentryUrl: String
    ) = Unit
}
