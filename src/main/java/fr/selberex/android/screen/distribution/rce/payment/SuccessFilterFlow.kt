/*
 * On each collect, wraps the caller's collector in a SuccessFilterCollector, so only success
 * states get through from upstream.
 */
package fr.selberex.android.screen.distribution.rce.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SuccessFilterCollector(collector))
    }
}
