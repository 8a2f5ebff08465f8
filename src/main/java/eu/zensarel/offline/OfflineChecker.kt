package eu.zensarel.offline

import android.content.Context
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.registry.ServiceRegistry

/**
 * A service is "offline" while it holds local data the server has not received yet: validations
 * still to send.
 */
object OfflineChecker {

    @JvmStatic
    fun isOffline(context: Context, serviceId: String): Boolean = try {
        ServiceRegistry.getInstance(context).validations
            ?.any { it.serviceId.toString() == serviceId } == true
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        false
    }

    @JvmStatic
    fun check(context: Context, serviceId: String): Boolean = isOffline(context, serviceId)
}
