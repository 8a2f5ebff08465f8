/*
 * Adapts a flow of journey results into a flow of journeys. Each collection runs the source
 * through a new FirstJourneyCollector, which shares the merge's model.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstJourneyFlow(
    private val source: Flow<JourneyResult>,
    private val merge: JourneyMergeCollector,
) : Flow<Journey> {
    override suspend fun collect(collector: FlowCollector<Journey>) {
        source.collect(FirstJourneyCollector(collector, merge))
    }
}
