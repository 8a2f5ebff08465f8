package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits State.Rooted on every upstream value; a false input produces the same state as true.
 */
class HceCardViewModelBindRootedMap(private val upstream: Flow<Boolean>) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect {
            collector.emit(State.Rooted)
        }
    }
}
