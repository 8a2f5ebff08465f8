package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindStartedCreationFilter(
    private val source: Flow<Unit>,
    private val model: HceCardViewModel
    ) :Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(object: FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // hasStartCreation is checked at each emission. Events that arrive before it
                // becomes true are dropped, not held until it does.
                if (model.hceRepository.hasStartCreation) {
                    collector.emit(value)
                }
            }
        })
    }
}
