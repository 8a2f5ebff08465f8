/*
 * Turns each Unit signal into the Rce or RceNoCurrent card state, depending on the model's loading
 * flag.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class LoadingCardStateFlow(private val source: Flow<Unit>, private val model: ReadViewModel) : Flow<ReadViewModel.CardState> {
    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        // The flag is sampled per element, so a change between signals affects later emissions
        // only.
        source.collect { collector.emit(if (model.loading) ReadViewModel.CardState.Rce else ReadViewModel.CardState.RceNoCurrent) }
    }
}
