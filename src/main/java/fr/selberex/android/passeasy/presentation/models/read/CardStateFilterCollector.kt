/*
 * Forwards to the wrapped collector only the card states Rce and RceNoCurrent, and
 * CardStateFilterFlow places it around each downstream collector.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.Rce
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.RceNoCurrent
import kotlinx.coroutines.flow.FlowCollector

class CardStateFilterCollector(
    private val collector: FlowCollector<ReadViewModel.CardState>
) : FlowCollector<ReadViewModel.CardState> {
    override suspend fun emit(value: ReadViewModel.CardState) {
        // Any other state is silently discarded here, so downstream gets no signal for it.
        if (value == Rce || value == RceNoCurrent) collector.emit(value)
    }
}
