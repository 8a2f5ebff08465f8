package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindTicketsStateFilter(private val source: Flow<HceCardViewModel.State>) : Flow<HceCardViewModel.State> {
    override suspend fun collect(collector: FlowCollector<HceCardViewModel.State>) {
        source.collect(object: FlowCollector<HceCardViewModel.State> {
            override suspend fun emit(value: HceCardViewModel.State) {
                // This is an identity check, so only the Tickets instance itself passes. Every
                // other state is dropped, and nothing is emitted until Tickets arrives.
                if (value === HceCardViewModel.State.Tickets) {
                    collector.emit(value)
                }
            }
        })
    }
}
