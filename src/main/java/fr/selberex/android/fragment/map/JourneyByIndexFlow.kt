/*
 * Adapts an index flow into a journey flow. Each collection wraps the downstream collector in a
 * JourneyByIndexCollector reading the merge's model.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Journey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyByIndexFlow(
    private val source: Flow<Int>,
    private val merge: JourneyMergeCollector,
) : Flow<Journey> {
    override suspend fun collect(collector: FlowCollector<Journey>) {
        source.collect(JourneyByIndexCollector(collector, merge))
    }
}
