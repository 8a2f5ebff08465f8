/*
 * Maps a flow of Unit triggers to JourneyPlannerModel values taken from the view model, via
 * BindJourneyCollector on each collection.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BindJourneyFlow(private val source: Flow<Unit>, private val model: JourneyViewModel) : Flow<JourneyPlannerModel> {

    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>) {
        // The same model instance is shared by every collector created here.
        source.collect(BindJourneyCollector(collector, model))
    }
}
