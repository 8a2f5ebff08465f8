package eu.zensarel.api2

import eu.zensarel.challenge.IdentificationCoroutine
import eu.zensarel.challenge.MainScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Writes into the AppletResult held by the ref, not into the ref itself.
 */
class IdentificationLoader(
    private val target: Ref.ObjectRef<AppletResult>,
    private val host: HceApi,
    private val aid: String,
) {
    // Runs the task in its scope and stores the returned count; failures are only logged.
    suspend fun load() {
        // Any Exception, cancellation included, is logged, and the held result keeps its old
        // value.
        try {
            // The ref's element must already be set, because only its value field is replaced.
            target.element.value = MainScope.scope.async(Dispatchers.Default) {
                IdentificationCoroutine.identify(host.context.applicationContext, aid)
            }.await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
