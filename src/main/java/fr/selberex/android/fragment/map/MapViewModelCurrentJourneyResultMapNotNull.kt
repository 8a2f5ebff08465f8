/*
 * Maps each Unit signal from upstream to the model's current journeyResult, and drops any signal
 * that finds it null.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelCurrentJourneyResultMapNotNull(
    private val upstream: Flow<Unit>,
    private val model: MapViewModel
): Flow<JourneyResult> {
    override suspend fun collect(collector: FlowCollector<JourneyResult>) {
        // The model is read as each signal arrives, not when collection starts.
        upstream.collect(MapViewModelCurrentJourneyResultMapNotNullCollector(collector, model))
    }
}
