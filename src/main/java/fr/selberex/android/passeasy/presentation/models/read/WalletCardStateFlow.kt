/*
 * Maps each Unit signal from the source to the wallet card state currently stored in the model's
 * preferences repository.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletCardStateFlow(
    private val source: Flow<Unit>,
    private val model: ReadViewModel
) : Flow<ReadViewModel.CardState> {

    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        source.collect(
            Collector(
                collector,
                model
            )
        )
    }

    private class Collector(
        private val collector: FlowCollector<ReadViewModel.CardState>,
        private val model: ReadViewModel
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // The state is read on every signal, so a change to the stored wallet state shows up
            // at the next tick without resubscribing.
            collector.emit(
                model.preferencesRepository.walletState
            )
        }
    }
}
