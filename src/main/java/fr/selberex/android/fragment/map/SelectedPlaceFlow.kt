/*
 * Turns Unit signals into the view model's selected place as it stands when each signal arrives.
 * Signals that come while nothing is selected emit nothing.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedPlaceFlow(private val upstream: Flow<Unit>, private val model: MapViewModel) : Flow<Place> {
    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(SelectedPlaceCollector(collector, model))
    }
}
