/*
 * Turns every countdown update into the HceNoCurrent card state, ignoring the duration's value.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.fragment.hce.current.current.CountDownDuration
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class CountDownCardStateFlow(private val source: Flow<CountDownDuration>) : Flow<ReadViewModel.CardState> {
    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        // There is one emission per upstream element, so a source that emits nothing yields no
        // card state at all.
        source.collect { collector.emit(ReadViewModel.CardState.HceNoCurrent) }
    }
}
