/*
 * Turns each federation network result into a federation state by looking for a provider named
 * "atlas". An active one gives ACCOUNT, an inactive one gives NO_ACCOUNT, and anything else gives
 * ERROR. Finding an active one also calls the repository sync before the state is emitted.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.NetworkResult

class FederatedStateCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<AccountViewModel.FederatedState>, private val model: AccountViewModel) : kotlinx.coroutines.flow.FlowCollector<NetworkResult<fr.selberex.android.model.federation.Federation>> {
    override suspend fun emit(federation: NetworkResult<fr.selberex.android.model.federation.Federation>) {
        // An active "atlas" provider means a linked account; an inactive one means there is none yet
        val activeProvider = (if (federation is NetworkResult.Success) federation.data() else null)?.providers?.firstOrNull { provider -> provider.name == "atlas" && provider.active }

        // With providers [atlas inactive, atlas active], the active one is found first here, so
        // the result is ACCOUNT, not NO_ACCOUNT.
        val state = if (activeProvider != null) {
            // This runs inside emit, before ACCOUNT reaches downstream.
            model.repository.syncFederation(true)
            AccountViewModel.FederatedState.ACCOUNT
        } else {
            // This is searched only when no active atlas provider exists.
            val inactiveProvider = (if (federation is NetworkResult.Success) federation.data() else null)?.providers?.firstOrNull { provider -> provider.name == "atlas" && !provider.active }
            when {
                inactiveProvider != null -> AccountViewModel.FederatedState.NO_ACCOUNT
                federation is NetworkResult.Error -> AccountViewModel.FederatedState.ERROR
                else -> AccountViewModel.FederatedState.ERROR
            }
        }

        downstream.emit(state)
    }
}
