package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits State.PassEasyDetected for every upstream value, so a false input still reports detection.
 */
class HceCardViewModelBindPassEasyMap(private val upstream: Flow<Boolean>) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect {
            collector.emit(State.PassEasyDetected)
        }
    }
}
