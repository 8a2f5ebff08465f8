/*
 * Turns every Unit signal from the source into CardState.Current, so downstream sees one Current
 * state per upstream tick.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentCardFlow(
    private val source: Flow<Unit>
) : Flow<ReadViewModel.CardState> {

    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<ReadViewModel.CardState>
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // The signal carries no data; only its arrival matters.
            collector.emit(ReadViewModel.CardState.Current)
        }
    }
}
