/*
 * Wraps the upstream flow so that each collect keeps only the service lists passing
 * ServiceListChecks.matches and drops the others.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportLambda27Filter1Flow(val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OnCreateSupportLambda27Filter1Collector(collector))
  }
}
