/*
 * Passes downstream only the state inside CarpoolError values, and drops all other use-case
 * states.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.CarpoolErrorState
import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.FlowCollector

class CarpoolErrorFlowCollector(
    private val downstream: FlowCollector<CarpoolErrorState>
) : FlowCollector<UseCaseState> {

    /**
     * Downstream emit runs inline, so upstream waits until it returns.
     */
    override suspend fun emit(value: UseCaseState) {
        (value as? UseCaseState.CarpoolError)?.state?.let { downstream.emit(it) }
    }
}
