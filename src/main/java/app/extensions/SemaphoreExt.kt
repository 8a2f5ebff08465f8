package app.extensions

import java.util.concurrent.Semaphore

/**
 * Release the semaphore but catch potential errors.
 */
inline fun Semaphore.releaseSafely() {
    // Any exception from release is swallowed, so callers never see a release failure.
    try {
        release()
    } catch (ex: Exception) {
        ex.checkLocalizedMessage()
    }
}
