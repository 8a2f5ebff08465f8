/*
 * Emits the first place of each incoming list downstream, so an empty list emits nothing.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class FirstPlaceFlowCollector(private val downstream: FlowCollector<Place>) : FlowCollector<List<Place>> {

    override suspend fun emit(value: List<Place>) {
        value.firstOrNull()?.let { downstream.emit(it) }
    }
}
