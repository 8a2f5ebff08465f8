package logging

import android.util.Log

/**
 * Log of the error reporter itself: a failure while reporting is written to logcat only.
 */
object ErrorLog {
    fun log(throwable: Throwable) {
        Log.e("ErrorReporter", throwable.message, throwable)
    }
}
