/*
 * Given a UI state, emits every map item list from the view model's mapItemsFlow for that state
 * and suspends until that flow completes.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.model.map.MapItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpecialFlatMap1(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<MapItem>>, state: MapViewModel.MapUiState) {
        collector.emitAll(viewModel.mapItemsFlow(state))
    }
}
