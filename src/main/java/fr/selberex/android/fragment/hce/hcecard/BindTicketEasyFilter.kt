package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindTicketEasyFilter(
    private val source: Flow<Boolean>
    ) :Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Only true passes and false is dropped, so downstream hears nothing until the
                // source emits true again.
                if (value) {
                    collector.emit(value)
                }
            }
        })
    }
}
