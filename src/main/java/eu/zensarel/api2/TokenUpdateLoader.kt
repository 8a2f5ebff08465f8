package eu.zensarel.api2

import eu.zensarel.challenge.ComputeScope
import eu.zensarel.challenge.TokenUpdateTask
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletResult
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Loads one count for aid into target; the previous value stays on failure.
 */
class TokenUpdateLoader(
    private val target: AppletResult,
    private val host: HceApi,
    private val aid: String,
) {
    // Runs the task in its scope and stores the returned count; failures are only logged.
    suspend fun load() {
        // Any Exception, cancellation included, ends here and leaves target unchanged.
        try {
            // The awaited result is narrowed with toInt before it is stored.
            target.value = ComputeScope.scope.async(
                Dispatchers.Default,
                block = TokenUpdateTask(host.context.applicationContext, aid, null)
            ).await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
