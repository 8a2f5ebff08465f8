package eu.zensarel.api2

import eu.zensarel.challenge.personalize
import eu.zensarel.challenge.UnconfinedScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletResult
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Loads one count for the given aid into target; the previous value stays in place if loading
 * fails.
 */
class PersonalizationLoader(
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
            target.value = UnconfinedScope.scope.async(Dispatchers.Default) {
                personalize(host.context.applicationContext, aid)
            }.await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
