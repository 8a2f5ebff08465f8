/*
 * Emits the Current card state once for each Unit signal from upstream.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class CurrentCardStateFlow(private val source: Flow<Unit>) : Flow<ReadViewModel.CardState> {
    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        // Completes when the source completes; nothing is emitted for an empty source.
        source.collect { collector.emit(ReadViewModel.CardState.Current) }
    }
}
