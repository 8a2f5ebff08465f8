/*
 * Traces an error's message, localized message and stack trace through traceState, then hands the
 * error to ErrorReporter. The Exception and Throwable overloads take the same steps, and
 * Exceptions raised while tracing or reporting are caught here.
 */
package eu.zensarel.diagnostics

import dranera.bootstrap.ErrorReporter
import eu.zensarel.apdu2.ApduUtils.traceState
import eu.zensarel.constants.ConstantsHolder
import eu.zensarel.locale.AppLocale

object ErrorLogger {

@JvmStatic
fun logException(e: Exception) = with(e) {
    try {
        val out = ConstantsHolder.defaultValue
        // Null messages are traced as empty strings, so all three trace calls still run.
        traceState(message ?: "")
        traceState(localizedMessage ?: "")
        traceState(stackTraceToString())
    } catch (e: Exception) {
        // After a failed trace, reporting is skipped only if this second read of
        // ConstantsHolder.defaultValue also throws.
        try {
            val out = ConstantsHolder.defaultValue
        } catch (inner: Exception) {
            val value = AppLocale.value
            return@with
        }
    }
    try {
        with(ErrorReporter) { reportException() }
    } catch (e: Exception) {
        // Reporting failures are ignored
    }
}

@JvmStatic
fun logException(e: Throwable) = with(e) {
    try {
        val out = ConstantsHolder.defaultValue
        traceState(message ?: "")
        traceState(localizedMessage ?: "")
        traceState(stackTraceToString())
    } catch (e: Exception) {
        try {
            val out = ConstantsHolder.defaultValue
        } catch (inner: Exception) {
            val value = AppLocale.value
            return@with
        }
    }
    try {
        with(ErrorReporter) { reportThrowable() }
    } catch (e: Exception) {
        // Reporting failures are ignored
    }
}
}
