/*
 * Resolves each incoming index against model.places and reads that property anew on every emit;
 * for example, index 2 yields the third place.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class PlaceAtIndexFlowCollector(
    private val downstream: FlowCollector<Place>,
    private val model: OldMapViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Indices outside the model's list emit nothing
        model.places.getOrNull(value)?.let { downstream.emit(it) }
    }
}
