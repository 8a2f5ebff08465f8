package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel.State
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any connectivity status, whichever value it holds, becomes State.NoNetwork; filtering, if any,
 * must happen upstream of this flow.
 */
class HceCardViewModelBindNoNetworkMap(private val upstream: Flow<ConnectivityStatus>) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect {
            collector.emit(State.NoNetwork)
        }
    }
}
