package eu.zensarel.api2

import eu.zensarel.challenge.RegistrationTask
import eu.zensarel.challenge.IdScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Fills an IntRef so the caller can read the count after load returns.
 */
class RegistrationLoader(
    private val target: Ref.IntRef,
    private val host: HceApi,
    private val aid: String,
) {
    // Unlike the other loaders, failures propagate to the caller.
    suspend fun load() {
        // No catch here, so a failed task leaves element unchanged and throws to the caller.
        target.element = IdScope.scope.async(
            Dispatchers.Default,
            block = RegistrationTask(host.context.applicationContext, aid, null)
        ).await().toInt()
    }
}
