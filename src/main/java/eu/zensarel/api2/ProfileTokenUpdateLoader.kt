package eu.zensarel.api2

import eu.zensarel.card.CardProfile
import eu.zensarel.challenge.GlobalScope
import eu.zensarel.challenge.updateToken
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletStateResult
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * Like the other loaders, but it also passes the CardProfile options to the task.
 */
class ProfileTokenUpdateLoader(
    private val target: AppletStateResult,
    private val host: HceApi,
    private val aid: String,
    private val options: CardProfile,
) {
    // Runs the task in its scope and stores the returned count; failures are only logged.
    suspend fun load() {
        // Any Exception, cancellation included, is only logged and leaves target unchanged.
        try {
            // The options go between aid and the trailing null, in that order.
            target.value = GlobalScope.scope.async(Dispatchers.Default) {
                updateToken(host.context.applicationContext, aid, options)
            }.await().toInt()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
