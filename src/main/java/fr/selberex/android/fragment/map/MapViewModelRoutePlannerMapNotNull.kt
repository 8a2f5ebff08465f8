/*
 * Turns a planner response flow into the routePlanner results of its Success responses; other
 * responses yield nothing.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelRoutePlannerMapNotNull(private val upstream: Flow<JourneyPlannerResponse>): Flow<JourneyResult> {
    override suspend fun collect(collector: FlowCollector<JourneyResult>) {
        // Responses are mapped one at a time, and only while a collector is active.
        upstream.collect(MapViewModelRoutePlannerMapNotNullCollector(collector))
    }
}
