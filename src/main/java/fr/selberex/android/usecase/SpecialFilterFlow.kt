/*
 * On each collect, applies SpecialFilterCollector to the upstream, giving a flow that emits only
 * nulls and never a UserInfoRest.
 */
package fr.selberex.android.usecase

import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterFlow(private val upstream: Flow<UserInfoRest?>) : Flow<UserInfoRest?> {
  override suspend fun collect(collector: FlowCollector<UserInfoRest?>) =
      upstream.collect(SpecialFilterCollector(collector))
}
