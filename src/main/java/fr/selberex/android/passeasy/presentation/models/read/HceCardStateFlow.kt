/*
 * Maps each Unit signal from the source to an HCE card state, chosen by the model's loading flag
 * at the moment of the signal.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HceCardStateFlow(
    private val source: Flow<Unit>,
    private val model: ReadViewModel
) : Flow<ReadViewModel.CardState> {

    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        source.collect(Collector(collector, model))
    }

    private class Collector(
        private val collector: FlowCollector<ReadViewModel.CardState>,
        private val model: ReadViewModel
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // Example: loading true gives Hce and false gives HceNoCurrent; the flag is read per
            // signal, not cached.
            collector.emit(
                if (model.loading) ReadViewModel.CardState.Hce
                else ReadViewModel.CardState.HceNoCurrent
            )
        }
    }
}
