/*
 * Unwraps Success responses to their routePlanner value and emits that value downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelRoutePlannerMapNotNullCollector(private val downstream: FlowCollector<JourneyResult>): FlowCollector<JourneyPlannerResponse> {
    override suspend fun emit(value: JourneyPlannerResponse) {
       ((value as? JourneyPlannerResponse.Success)?.routePlanner)?.let {
            // Reached only when the cast to Success succeeds and the chained value is non-null;
            // every other response emits nothing.
            downstream.emit(it)
        }
    }
}
