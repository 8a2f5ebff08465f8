/*
 * Per collection, runs the source through BindLastJourneyCollector, so each journey result both
 * updates the model's pending result and may yield its last journey.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.JourneyX
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindLastJourneyFlow(private val source: Flow<JourneyResult>, private val model: MapViewModel) : Flow<JourneyX> {
    override suspend fun collect(collector: FlowCollector<JourneyX>) {
        source.collect(BindLastJourneyCollector(collector, model))
    }
}
