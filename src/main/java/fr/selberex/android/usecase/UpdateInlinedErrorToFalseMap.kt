/*
 * Wraps an upstream flow and passes each NetworkError it emits downstream as the value false, one
 * emission per upstream value.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UpdateInlinedErrorToFalseMap(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Any value that is not a NetworkError throws here, ending collection before
                // anything is emitted.
                value as NetworkError
                collector.emit(false)
            }
        })
    }
}
