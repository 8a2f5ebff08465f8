/*
 * Forwards a journey planner model only when the fragment's navigation controller currently shows
 * the map fragment destination; other values are dropped, not buffered.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class MapDestinationJourneyFilterCollector(
    private val collector: FlowCollector<JourneyPlannerModel>,
    private val fragment: MapFragment
) : FlowCollector<JourneyPlannerModel> {
    override suspend fun emit(value: JourneyPlannerModel) {
        val current: NavDestination? = fragment.findNavController().currentDestination
        // A null current destination fails this comparison, so nothing is emitted then.
        if (current?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
