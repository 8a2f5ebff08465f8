/*
 * Looks up each incoming id in the view model's entrance repository and emits the entrance found;
 * ids with no match are dropped without emitting anything.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.FlowCollector

internal class EntranceCollector(
    private val collector: FlowCollector<Entrance>,
    private val viewModel: MapViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.entranceRepository.getEntranceById(id = value)?.let { entrance ->
            collector.emit(value = entrance)
        }
    }
}
