package dranera.bootstrap

import android.content.Context
import catcher.ErrorCatcherHolder
import com.minevel.androidsdkerrorcatcher.report.ExceptionReportTask
import com.minevel.androidsdkerrorcatcher.report.ThrowableReportTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLog
import sentry.SentrySetup

/**
 * Central entry point for error reporting in the application.
 *
 * This object initializes error reporting services (such as Sentry) and provides
 * extension functions for capturing and reporting exceptions throughout the app.
 */
object ErrorReporter {

    /**
     * Initializes the error reporting system.
     *
     * This function configures Sentry for error tracking and sets up
     * DraneRa for exception handling and reporting.
     *
     * @param context Application context used for initialization.
     * @param libraryName Name of the library reporting the errors.
     * @param libraryVersionName Version name of the library.
     * @param environment Name of the environment the errors are reported from.
     * @param sentryKey Public key for Sentry client authentication.
     * @param sentrySecretKey Secret key for Sentry client authentication.
     * @param sentryUrl URL of the Sentry server.
     */
    fun init(
        context: Context,
        libraryName: String,
        libraryVersionName: String,
        environment: String,
        sentryKey: String,
        sentrySecretKey: String,
        sentryUrl: String
    ) {
        // A Sentry setup failure is logged and does not stop DraneRa from being initialized
        // below.
        try {
            SentrySetup.initialize(
                context = context.applicationContext,
                libraryName = libraryName,
                libraryVersionName = libraryVersionName,
                environment = environment,
                sentryKey = sentryKey,
                sentrySecretKey = sentrySecretKey,
                sentryUrl = sentryUrl
            )
        } catch (e: Exception) {
            try {
                ErrorLog.log(e)
            } catch (e2: Exception) {
                // If logging the setup failure itself throws, that error is logged once more and
                // init returns without initializing DraneRa.
                ErrorLog.log(e2)
                return
            }
        }

        try {
            // The application context is passed so the holder keeps no reference to a
            // shorter-lived context.
            ErrorCatcherHolder.Companion.initialize(context = context.applicationContext)
        } catch (e: Exception) {
            ErrorLog.log(e)
        }
    }

    /**
     * Coroutine scope used for asynchronous error reporting operations.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Extension function for reporting exceptions asynchronously.
     *
     * This function sends the exception to the error reporting service
     * in a coroutine.
     */
    fun Exception.reportException() {
        try {
            // Launching is fire-and-forget: the caller never waits for the report, and a failure
            // to launch is only logged, never rethrown.
            scope.launch(Dispatchers.IO, block = ExceptionReportTask(this))
        } catch (e: Exception) {
            ErrorLog.log(e)
        }
    }

    /**
     * Extension function for reporting throwables asynchronously.
     *
     * This function sends the throwable to the error
     * reporting service in a coroutine.
     */
    fun Throwable.reportThrowable() {
        try {
            // Same launch as reportException, but it accepts any Throwable, including Errors that
            // reportException cannot take.
            scope.launch(Dispatchers.IO, block = ThrowableReportTask(this))
        } catch (e: Exception) {
            ErrorLog.log(e)
        }
    }
}
