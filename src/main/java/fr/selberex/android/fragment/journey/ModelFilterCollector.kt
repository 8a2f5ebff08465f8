package fr.selberex.android.fragment.journey

import android.os.SystemClock
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class ModelFilterCollector(
    private val collector: FlowCollector<JourneyPlannerModel>,
    private val fragment: JourneyFormFragment,
) : FlowCollector<JourneyPlannerModel> {
    /**
     * Conditions are read at emit time, so filtered models are dropped, not delayed. Example: a
     * click at 5000 ms blocks emits until elapsedRealtime passes 6000.
     */
    override suspend fun emit(value: JourneyPlannerModel) {
        // Forward only when both ends are set and more than a second has passed
        if (fragment.journeyViewModel.searchFrom != null
            &&
            fragment.journeyViewModel.searchTo != null
            &&
            SystemClock.elapsedRealtime() - fragment.lastFavoriteClickTime > 1000
        )
            collector.emit(value)
    }
}
