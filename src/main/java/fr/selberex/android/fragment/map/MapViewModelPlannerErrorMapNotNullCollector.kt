/*
 * Forwards a response downstream only when it is a JourneyPlannerResponse.Error.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelPlannerErrorMapNotNullCollector(private val downstream: FlowCollector<JourneyPlannerResponse.Error>): FlowCollector<JourneyPlannerResponse> {
    override suspend fun emit(value: JourneyPlannerResponse) {
       (value as? JourneyPlannerResponse.Error)?.let {
            // Emit suspends until downstream takes the value, so upstream waits as well.
            downstream.emit(it)
        }
    }
}
