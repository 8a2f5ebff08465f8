/*
 * Turns Unit triggers into the model's selected line by collecting the source through
 * BindSelectedLineCollector; it keeps no state of its own between collections.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindSelectedLineFlow(private val source: Flow<Unit>, private val model: MapViewModel) : Flow<Line> {
    override suspend fun collect(collector: FlowCollector<Line>) {
        source.collect(BindSelectedLineCollector(collector, model))
    }
}
