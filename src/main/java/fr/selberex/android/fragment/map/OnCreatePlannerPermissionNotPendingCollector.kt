/*
 * Forwards planner models downstream only while the fragment's permission is not pending. A model
 * emitted while a permission is pending is lost, so the source must emit again for it to arrive.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class OnCreatePlannerPermissionNotPendingCollector(
    private val downstream: FlowCollector<JourneyPlannerModel>,
    private val fragment: MapFragment
) : FlowCollector<JourneyPlannerModel> {
    override suspend fun emit(value: JourneyPlannerModel) {
        if (!fragment.isPermissionPending) {
            downstream.emit(value)
        }
    }
}
