/*
 * Forwards the routePlanner of each Success response as a JourneyResult; Error and other
 * responses, and successes whose routePlanner is null, emit nothing.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BindResultCollector(
    private val collector: FlowCollector<JourneyResult>
) : FlowCollector<JourneyPlannerResponse> {

    /**
     * Both the cast and the property read are null-safe, so one failed check ends the chain
     * without emitting.
     */
    override suspend fun emit(value: JourneyPlannerResponse) {
        (value as? JourneyPlannerResponse.Success)?.routePlanner?.apply { this@BindResultCollector.collector.emit(this) }
    }
}
