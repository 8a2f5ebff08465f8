/*
 * Emits every Profile from the view model's profileFlow for the given state and returns only once
 * that flow completes.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpecialFlatMap2(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Profile>, state: MapViewModel.MapUiState) {
        collector.emitAll(viewModel.profileFlow(state))
    }
}
