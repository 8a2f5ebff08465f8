/*
 * Exposes only the Error responses of a journey planner flow by collecting the source through a
 * BindErrorCollector.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BindErrorFlow(private val source: Flow<JourneyPlannerResponse>) : Flow<JourneyPlannerResponse.Error> {

    override suspend fun collect(collector: FlowCollector<JourneyPlannerResponse.Error>) {
        // Each collect call starts a separate collection of the source.
        source.collect(BindErrorCollector(collector))
    }
}
