/*
 * Turns a flow of federation network results into federation states through a new
 * FederatedStateCollector on each collection. Every collector of this flow can therefore trigger
 * its own repository sync.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.NetworkResult

class FederatedStateFlow(private val source: kotlinx.coroutines.flow.Flow<NetworkResult<fr.selberex.android.model.federation.Federation>>, private val model: AccountViewModel) : kotlinx.coroutines.flow.Flow<AccountViewModel.FederatedState> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<AccountViewModel.FederatedState>) {
        source.collect(FederatedStateCollector(collector, model))
    }
}
