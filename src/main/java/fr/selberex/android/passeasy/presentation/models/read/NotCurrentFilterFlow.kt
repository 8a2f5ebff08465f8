/*
 * Wraps an upstream card-state flow so each collection goes through a new
 * NotCurrentFilterCollector, which removes the Current state before the caller sees values.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotCurrentFilterFlow(
    private val upstream: Flow<ReadViewModel.CardState>
) : Flow<ReadViewModel.CardState> {
    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        upstream.collect(NotCurrentFilterCollector(collector))
    }
}
