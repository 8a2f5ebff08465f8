/*
 * Wraps an untyped flow and re-emits each of its values as a RemoteUserResult built from that
 * value.
 */
package fr.selberex.android.repository.hce

import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData
import app.common.RemoteUserResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateUserMappedFlow(
    private val upstream: Flow<*>,
) : Flow<RemoteUserResult> {
    override suspend fun collect(collector: FlowCollector<RemoteUserResult>) {
        // Each upstream value must be a RemoteUserCreationReturnedData, or the cast throws
        // ClassCastException and ends collection.
        upstream.collect { value ->
            val created = value as RemoteUserCreationReturnedData
            collector.emit(RemoteUserResult(created))
        }
    }
}
