/*
 * Wraps an id flow so that each collection runs the upstream through EntranceCollector, giving a
 * flow of entrances with unknown ids filtered out; the view model supplies the repository.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntranceFlow(
    private val upstream: Flow<String>,
    private val viewModel: MapViewModel
) : Flow<Entrance> {
    override suspend fun collect(collector: FlowCollector<Entrance>) {
        upstream.collect(
            EntranceCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
