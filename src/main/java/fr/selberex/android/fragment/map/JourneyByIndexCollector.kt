/*
 * Looks up the journey at each emitted index in the model's current journeyResult. When the
 * result, planner result or journeys list is null, nothing is emitted.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Journey
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyByIndexCollector(
    private val downstream: FlowCollector<Journey>,
    private val merge: JourneyMergeCollector,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val journey = merge.model.journeyResult
            ?.routePlannerResult?.journeys?.get(value)
        if (journey != null) downstream.emit(journey)
    }
}
