package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector
import ticketing.ServiceListChecks

class OnCreateSupportLambda27Filter1Collector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Passes on only the service lists that match the check
    if (ServiceListChecks.matches(value as ServiceListReturnedData)) {
      downstream.emit(value)
    }
  }
}
