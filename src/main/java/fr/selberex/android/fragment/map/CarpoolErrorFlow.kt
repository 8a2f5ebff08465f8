/*
 * Narrows a stream of use-case states to carpool error states by collecting upstream through a
 * CarpoolErrorFlowCollector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.CarpoolErrorState
import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarpoolErrorFlow(private val upstream: Flow<UseCaseState>) : Flow<CarpoolErrorState> {

    override suspend fun collect(collector: FlowCollector<CarpoolErrorState>) {
        // Each call starts its own upstream collection and returns once it completes.
        upstream.collect(CarpoolErrorFlowCollector(collector))
    }
}
