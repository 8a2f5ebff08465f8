/*
 * Filters pairs of planner model and Boolean the same way: a pair reaches downstream only if the
 * fragment has no pending permission when it is emitted.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class OnCreatePlannerPairPermissionNotPendingCollector(
    private val downstream: FlowCollector<Pair<JourneyPlannerModel, Boolean>>,
    private val fragment: MapFragment
) : FlowCollector<Pair<JourneyPlannerModel, Boolean>> {
    override suspend fun emit(value: Pair<JourneyPlannerModel, Boolean>) {
        // Pairs dropped while a permission is pending are never replayed.
        if (!fragment.isPermissionPending) {
            downstream.emit(value)
        }
    }
}
