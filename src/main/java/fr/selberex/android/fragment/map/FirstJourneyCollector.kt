/*
 * Stores each journey result in the model's pendingJourneyResult before anything is forwarded,
 * then emits the first journey. A result with null or empty journeys is still stored but forwards
 * nothing downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.FlowCollector

internal class FirstJourneyCollector(
    private val downstream: FlowCollector<Journey>,
    private val merge: JourneyMergeCollector,
) : FlowCollector<JourneyResult> {
    override suspend fun emit(value: JourneyResult) {
        merge.model.pendingJourneyResult = value
        val journey = value.routePlannerResult?.journeys?.let(
            { it.firstOrNull() }
        )
        if (journey != null) downstream.emit(journey)
    }
}
