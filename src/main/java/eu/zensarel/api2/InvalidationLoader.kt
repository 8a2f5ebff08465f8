package eu.zensarel.api2

import eu.zensarel.challenge.InvalidationTask
import eu.zensarel.challenge.DefaultScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.ResultCode
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Stores the loaded count in a ResultCode; the previous value stays on failure.
 */
class InvalidationLoader(
    private val target: ResultCode,
    private val host: HceApi,
    private val aid: String,
) {
    // Runs the task in its scope and stores the returned count; failures are only logged.
    suspend fun load() {
        // Catching Exception also takes in cancellation, which is logged rather than rethrown.
        try {
            // Assigned only once await returns, after toInt.
            target.value = DefaultScope.scope.async(
                Dispatchers.Default,
                block = InvalidationTask(host.context.applicationContext, aid, null)
            ).await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
