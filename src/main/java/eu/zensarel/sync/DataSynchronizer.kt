package eu.zensarel.sync

import android.content.Context
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.callbacks.DatabaseProvider
import eu.zensarel.callbacks.runSync
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE

/**
 * Uploads the card's validations (ValidationSync's runSync) and asks the server for the service's
 * pending action (services/pending-action).
 */
object DataSynchronizer {
    /** The pending action that asks for the validations (the sources name no other). */
    const val ACTION_UPLOAD_VALIDATIONS = 1

    @JvmStatic
    fun synchronize(context: Context, callerCredentials: CallerCredentials, serviceId: String, language: String) {
        try {
            runSync(serviceId, DatabaseProvider.getDatabase(context), context.applicationContext) {}
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    @JvmStatic
    fun sync(context: Context, callerCredentials: CallerCredentials, serviceId: String, language: String) =
        synchronize(context, callerCredentials, serviceId, language)

    @JvmStatic
    fun treatPendingActionToDo(context: Context, callerCredentials: CallerCredentials, serviceId: String, language: String) {
        try {
            val dump = CacheUpdater.buildDump(DUMP_TYPE.UPDATE_CARD, serviceId, context)
            val response = GatewayProvider.getInstance(context).getServiceGateway()
                .pendingActionFromServer(serviceId.toIntOrNull() ?: 0, language, dump, callerCredentials).execute()
            if (response.isSuccessful && response.body()?.action == ACTION_UPLOAD_VALIDATIONS) {
                synchronize(context, callerCredentials, serviceId, language)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
