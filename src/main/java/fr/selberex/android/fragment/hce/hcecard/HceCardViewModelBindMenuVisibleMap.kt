package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true only for State.Tickets; every other state, including repeated ones, gives false, one
 * output per input.
 */
class HceCardViewModelBindMenuVisibleMap(private val upstream: Flow<State>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { state ->
            collector.emit(state == State.Tickets)
        }
    }
}
