/*
 * Filters a JourneyPlannerModel flow through ModelFilterCollector, which passes a model only when
 * both search ends are set and more than 1000 ms of elapsed realtime have passed since the last
 * favourite click.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModelFilterFlow(
    private val source: Flow<JourneyPlannerModel>,
    private val fragment: JourneyFormFragment,
) : Flow<JourneyPlannerModel> {
    override suspend fun collect(
        collector: FlowCollector<JourneyPlannerModel>,
    ) {
        source.collect(
            collector = ModelFilterCollector(
                collector = collector,
                fragment = fragment,
            )
        )
    }
}
