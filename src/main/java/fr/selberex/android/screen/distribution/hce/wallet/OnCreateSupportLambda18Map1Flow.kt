/*
 * Wraps the upstream flow so that each collect passes its values through
 * OnCreateSupportLambda18Map1Collector, yielding execution codes.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportLambda18Map1Flow(val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(OnCreateSupportLambda18Map1Collector(collector))
  }
}
