package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindConnectedFilter(
    private val source: Flow<Unit>,
    private val model: HceCardViewModel
    ) :Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(object: FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The incoming value is ignored and the connection state is read at each emission.
                // A Unit is forwarded only while connected and is never queued for later.
                if (model.networkRepository.connectionChange.value == ConnectivityStatus.CONNECTED) {
                    collector.emit(value)
                }
            }
        })
    }
}
