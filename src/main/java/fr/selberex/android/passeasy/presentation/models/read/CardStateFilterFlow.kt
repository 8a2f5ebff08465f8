/*
 * Wraps an upstream card-state flow so each collection passes through a new
 * CardStateFilterCollector, letting only Rce and RceNoCurrent reach the caller.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardStateFilterFlow(
    private val upstream: Flow<ReadViewModel.CardState>
) : Flow<ReadViewModel.CardState> {
    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        upstream.collect(CardStateFilterCollector(collector))
    }
}
