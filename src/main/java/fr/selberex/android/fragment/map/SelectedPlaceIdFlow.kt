/*
 * Turns Unit signals into the current selected place's id, and emits nothing for a signal while
 * nothing is selected.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedPlaceIdFlow(private val upstream: Flow<Unit>, private val model: MapViewModel) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SelectedPlaceIdCollector(collector, model))
    }
}
