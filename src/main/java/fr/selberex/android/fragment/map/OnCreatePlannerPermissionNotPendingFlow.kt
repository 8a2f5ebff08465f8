/*
 * Wraps a planner model flow. Each collect runs the source afresh with the permission filter
 * around the caller's collector, so the gate applies to every collection and every value.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreatePlannerPermissionNotPendingFlow(
    private val source: Flow<JourneyPlannerModel>,
    private val fragment: MapFragment
) : Flow<JourneyPlannerModel> {
    override suspend fun collect(collector: FlowCollector<JourneyPlannerModel>) {
        source.collect(OnCreatePlannerPermissionNotPendingCollector(collector, fragment))
    }
}
