/*
 * Maps a stream of indices to places looked up in the given OldMapViewModel, collecting upstream
 * through a PlaceAtIndexFlowCollector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceAtIndexFlow(
    private val upstream: Flow<Int>,
    private val model: OldMapViewModel
) : Flow<Place> {

    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(PlaceAtIndexFlowCollector(collector, model))
    }
}
