/*
 * Exposes a pair flow whose collect wraps the caller's collector in the pair permission filter.
 * The source runs unchanged, but pairs emitted while a permission is pending never reach the
 * caller.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreatePlannerPairPermissionNotPendingFlow(
    private val source: Flow<Pair<JourneyPlannerModel, Boolean>>,
    private val fragment: MapFragment
) : Flow<Pair<JourneyPlannerModel, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<JourneyPlannerModel, Boolean>>) {
        source.collect(OnCreatePlannerPairPermissionNotPendingCollector(collector, fragment))
    }
}
