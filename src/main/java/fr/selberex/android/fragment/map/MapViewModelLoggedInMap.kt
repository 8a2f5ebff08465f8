/*
 * Turns a Unit signal flow into login-state Booleans; the view model is handed to each collector,
 * which queries its repository on every signal.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelLoggedInMap(private val upstream: Flow<Unit>, private val viewModel: MapViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapViewModelLoggedInMapCollector(collector, viewModel))
    }
}
