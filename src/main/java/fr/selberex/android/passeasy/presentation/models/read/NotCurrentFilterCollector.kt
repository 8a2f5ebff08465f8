/*
 * Forwards every card state except Current to the wrapped collector, and NotCurrentFilterFlow uses
 * it to drop that single state from each collection.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.Current
import kotlinx.coroutines.flow.FlowCollector

class NotCurrentFilterCollector(
    private val collector: FlowCollector<ReadViewModel.CardState>
) : FlowCollector<ReadViewModel.CardState> {
    override suspend fun emit(value: ReadViewModel.CardState) {
        if (value != Current) collector.emit(value)
    }
}
