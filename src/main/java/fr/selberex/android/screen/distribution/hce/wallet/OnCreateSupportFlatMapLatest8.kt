package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Ignores the upstream value and forwards the captured flow.
 */
internal suspend fun FlowCollector<Any>.onCreateSupportFlatMapLatest8(value: Any,
    flowOf: Flow<ServiceListReturnedData>
): Unit {
  // The upstream value is never read; each call collects the same captured flow from its start.
  emitAll(flowOf)
}
