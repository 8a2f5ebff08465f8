/*
 * Wraps the upstream flow so that each collect keeps only the service lists failing
 * ServiceListChecks.matches and drops the rest.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportLambda24Filter1Flow(val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OnCreateSupportLambda24Filter1Collector(collector))
  }
}
