/*
 * Turns each Unit signal into the view model's current journey planner, read at the moment the
 * signal arrives.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

internal class BindJourneyCollector(private val collector: FlowCollector<JourneyPlannerModel>, private val model: JourneyViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // If journeyPlanner is null at that moment, the signal yields nothing downstream.
        model.journeyPlanner?.apply { this@BindJourneyCollector.collector.emit(this) }

    }
}
