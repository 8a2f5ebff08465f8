package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HceCardViewModelBindDisconnectedMap(private val upstream: Flow<Boolean>, private val viewModel: HceCardViewModel) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits true only when the card is disconnected and the view model was displayed;
        // wasDisplayed is read per value.
        upstream.collect { cardConnected ->
            collector.emit(!cardConnected && viewModel.wasDisplayed)
        }
    }
}
