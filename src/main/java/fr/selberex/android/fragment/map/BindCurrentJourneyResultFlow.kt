/*
 * Adapts a Unit trigger flow into journey results: each collect call subscribes to the source anew
 * through a fresh BindCurrentJourneyResultCollector, so one non-null result is emitted per
 * trigger.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindCurrentJourneyResultFlow(private val source: Flow<Unit>, private val model: MapViewModel) : Flow<JourneyResult> {
    override suspend fun collect(collector: FlowCollector<JourneyResult>) {
        source.collect(BindCurrentJourneyResultCollector(collector, model))
    }
}
