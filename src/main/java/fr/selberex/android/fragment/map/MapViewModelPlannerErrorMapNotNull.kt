/*
 * Narrows a planner response flow to its Error responses and passes over every other kind.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelPlannerErrorMapNotNull(private val upstream: Flow<JourneyPlannerResponse>): Flow<JourneyPlannerResponse.Error> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerResponse.Error>) {
        // Each collect call subscribes upstream again, with its own filtering collector.
        upstream.collect(MapViewModelPlannerErrorMapNotNullCollector(collector))
    }
}
