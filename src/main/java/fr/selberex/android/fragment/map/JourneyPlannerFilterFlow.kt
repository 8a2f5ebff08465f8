/*
 * A filtering Flow whose collect subscribes to the source through a new
 * JourneyPlannerFilterCollector, so downstream sees only models emitted while the map destination
 * is current.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyPlannerFilterFlow(
    private val source: Flow<JourneyPlannerModel>,
    private val fragment: MapFragment
) :
    Flow<JourneyPlannerModel>
{
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>)
    {
        source.collect(JourneyPlannerFilterCollector(collector, fragment))
    }
}
