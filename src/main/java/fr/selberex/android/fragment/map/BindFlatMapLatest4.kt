/*
 * Ignores its Unit argument and re-emits every Boolean of hceRepository's hasInstalledCard flow
 * until that flow completes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindFlatMapLatest4(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, it: Unit) {
        collector.emitAll(viewModel.hceRepository.hasInstalledCard)
    }
}
