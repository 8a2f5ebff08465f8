/*
 * Wraps a flow of journey planner models so each value passes through
 * MapDestinationJourneyFilterCollector, which forwards it only while navigation sits on the map
 * fragment destination.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapDestinationJourneyFilter(
    private val upstream: Flow<JourneyPlannerModel>,
    private val fragment: MapFragment
) : Flow<JourneyPlannerModel> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>) {
        upstream.collect(
            collector = MapDestinationJourneyFilterCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
