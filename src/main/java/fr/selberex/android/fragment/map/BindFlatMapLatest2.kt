/*
 * Ignores its Unit argument and re-emits every list from the entrance repository's
 * unavailableEntrances flow until it completes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindFlatMapLatest2(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<String>>, it: Unit) {
        collector.emitAll(viewModel.entranceRepository.unavailableEntrances)
    }
}
