package eu.zensarel.diagnostics

import eu.zensarel.constants.ConstantsHolder
import eu.zensarel.locale.AppLocale
import eu.zensarel.trace.traceState

/**
 * Traces message, localized message and stack trace, using "" when either message is null. If
 * tracing throws, reporting is skipped only when the fallback read also throws.
 */
fun Exception.logException() {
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
            return
        }
    }
    try {
        // Reporting runs after tracing, and any exception it throws is swallowed so logging never
        // propagates.
        u7.a_2.a.b(this)
    } catch (e: Exception) {
        // Reporting failures are ignored
    }
}

/**
 * Same flow as the Exception overload, but this one also accepts Errors and reports through c
 * instead of b.
 */
fun Throwable.logException() {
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
            return
        }
    }
    try {
        u7.a_2.a.c(this)
    } catch (e: Exception) {
        // Reporting failures are ignored
    }
}
