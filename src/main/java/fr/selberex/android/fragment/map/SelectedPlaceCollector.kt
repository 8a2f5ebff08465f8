/*
 * On each Unit signal, reads the model's current selected place and emits it, and skips the signal
 * when nothing is selected.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class SelectedPlaceCollector(private val collector: FlowCollector<Place>, private val model: MapViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.selectedPlace?.let { selectedPlace -> collector.emit(selectedPlace) }
    }
}
