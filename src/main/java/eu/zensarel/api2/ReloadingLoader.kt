package eu.zensarel.api2

import eu.zensarel.challenge.ReloadingTask
import eu.zensarel.challenge.SupervisorScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.SseResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * The only loader that stores the raw result, so the element may be any type or null.
 */
class ReloadingLoader(
    private val target: Ref.ObjectRef<SseResult>,
    private val host: HceApi,
    private val aid: String,
) {
    // Runs the task in its scope and stores its result as is; failures are only logged.
    suspend fun load() {
        // On any Exception, cancellation included, the element keeps its previous value.
        try {
            // There is no toInt here, so callers must cast the element themselves.
            target.element = SupervisorScope.scope.async(
                Dispatchers.Default,
                block = ReloadingTask(host.context.applicationContext, aid, null)
            ).await()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
