package eu.zensarel.events

import android.content.Context
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.acknowledge.domain.gatewayinterface.AcknowledgeGatewayInterface
import eu.zensarel.sdkticketing.acknowledge.infra.httpgateway.HttpAcknowledgeGateway
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import java.lang.ref.WeakReference

/**
 * Acknowledges each execution step to the server (HttpAcknowledgeGateway, with the card's dump);
 * a step the server could not be told of stays pending and is sent again before the next read.
 */
object EventLogger {
    private class Event(
        val executionCode: Int, val serviceId: Int, val language: String, val step: String,
        val transactionId: String?, val dumpType: DUMP_TYPE, val credentials: CallerCredentials
    )

    private val pending = mutableListOf<Event>()

    @JvmStatic
    fun log(
        executionCode: Int, serviceId: Int, language: String, step: String, transactionId: String?,
        dumpType: DUMP_TYPE, context: Context, callerCredentials: CallerCredentials
    ) {
        val event = Event(executionCode, serviceId, language, step, transactionId, dumpType, callerCredentials)
        if (!send(event, context)) synchronized(pending) { pending += event }
    }

    /** A failed step (kind 1) with the code the failure was given. */
    @JvmStatic
    fun logEvent(
        kind: Int, returnCode: String, serviceId: Int, language: String, step: String, transactionId: String?,
        dumpType: DUMP_TYPE, context: Context, callerCredentials: CallerCredentials
    ) {
        ErrorLogger.logException(Exception("$step: $returnCode"))
        log(kind, serviceId, language, step, transactionId, dumpType, context, callerCredentials)
    }

    @JvmStatic
    fun logSuccessEvent(
        executionCode: Int, serviceId: Int, language: String, step: String, transactionId: String?,
        dumpType: DUMP_TYPE, context: Context, callerCredentials: CallerCredentials, state: Int
    ) = log(executionCode, serviceId, language, step, transactionId, dumpType, context, callerCredentials)

    /** Sends the pending steps again; true while some of them still can't be sent. */
    @JvmStatic
    fun hasPendingEvents(context: Context, callerCredentials: CallerCredentials, serviceId: Int): Boolean =
        synchronized(pending) {
            pending.removeAll { it.serviceId == serviceId && send(it, context) }
            pending.any { it.serviceId == serviceId }
        }

    private fun send(event: Event, context: Context): Boolean = try {
        val gateway = HttpAcknowledgeGateway(
            GatewayProvider.getInstance(context).api(AcknowledgeGatewayInterface::class.java), WeakReference(context.applicationContext)
        )
        val dump = CacheUpdater.buildDump(event.dumpType, event.serviceId.toString(), context)
        gateway.executionResult(
            event.serviceId, event.language, event.executionCode, event.step, event.transactionId, dump, event.credentials
        ).execute().isSuccessful
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        false
    }
}
