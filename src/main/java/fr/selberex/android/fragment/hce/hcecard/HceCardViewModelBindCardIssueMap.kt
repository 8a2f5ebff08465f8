package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits State.ECardIssue once for every upstream value, whether true or false; the value itself is
 * ignored.
 */
class HceCardViewModelBindCardIssueMap(private val upstream: Flow<Boolean>) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect {
            collector.emit(State.ECardIssue)
        }
    }
}
