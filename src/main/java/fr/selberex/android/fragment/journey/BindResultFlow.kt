/*
 * Projects journey planner responses onto their successful route results by collecting the source
 * through a BindResultCollector, which does the filtering.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BindResultFlow(private val source: Flow<JourneyPlannerResponse>) : Flow<JourneyResult> {

    override suspend fun collect(collector: FlowCollector<JourneyResult>) {
        // Pairs with BindErrorFlow, which takes the complementary Error responses from the same
        // kind of source.
        source.collect(BindResultCollector(collector))
    }
}
