package eu.zensarel.api2

import eu.zensarel.challenge.PersonalizationTask
import eu.zensarel.challenge.UnconfinedScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.result.AppletResult
import kotlinx.coroutines.async
import zo.i0_2

/**
 * Loads one count for the given aid into target; the previous value stays in place if loading
 * fails.
 */
class CounterLoaderA(
    private val target: AppletResult,
    private val host: HceApi,
    private val aid: String,
) {
    // Runs the task in its scope and stores the returned count; failures are only logged.
    suspend fun load() {
        // Cancellation exceptions are Exceptions too, so they are logged here rather than
        // rethrown.
        try {
            // Assigned only after await returns, so target never holds a partial result.
            target.value = UnconfinedScope.scope.async(
                i0_2.a(),
                block = PersonalizationTask(
                    host.context.applicationContext,
                    aid,
                    null
                )
            ).await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
