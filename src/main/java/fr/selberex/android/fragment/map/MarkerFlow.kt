/*
 * Turns a flow of Unit triggers into a flow of departure markers by collecting the upstream
 * through MarkerCollector, giving one emission per tick that has a marker set.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarkerFlow(
    private val upstream: Flow<Unit>,
    private val viewModel: MapViewModel
) : Flow<MarkerModel> {
    override suspend fun collect(collector: FlowCollector<MarkerModel>) {
        upstream.collect(
            MarkerCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
