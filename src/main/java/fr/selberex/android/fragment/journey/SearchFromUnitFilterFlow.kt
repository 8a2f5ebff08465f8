/*
 * Filters a source Unit flow through SearchFromUnitFilterCollector for each collector that
 * subscribes.
 */
package fr.selberex.android.fragment.journey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFromUnitFilterFlow(
    private val source: Flow<Unit>,
    private val fragment: JourneyFormFragment,
) : Flow<Unit> {
    override suspend fun collect(
        collector: FlowCollector<Unit>,
    ) {
        // Each collect call builds a fresh wrapper, so the navigation check happens at emission
        // time.
        source.collect(
            collector = SearchFromUnitFilterCollector(
                collector = collector,
                fragment = fragment,
            )
        )
    }
}
