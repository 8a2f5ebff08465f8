/*
 * Ignores its list argument and emits one Unit per non-null last communication from the
 * repository, suspending until that flow ends.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class BindLastCommunicationFlatMapLatest(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, it: List<*>) {
        collector.emitAll(BindCommunicationSignalFlow(viewModel.communicationRepository.getLastCommunication().filterNotNull()))
    }
}
