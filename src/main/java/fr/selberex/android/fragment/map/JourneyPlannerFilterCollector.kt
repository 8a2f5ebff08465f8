/*
 * Forwards planner models to the wrapped collector only while navigation sits on mapFragment, and
 * drops the rest without buffering them.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.FlowCollector

class JourneyPlannerFilterCollector(
    private val collector: FlowCollector<JourneyPlannerModel>,
    private val fragment: MapFragment
) : FlowCollector<JourneyPlannerModel>
{
    override suspend fun emit(value: JourneyPlannerModel)
    {
        // A null currentDestination makes the comparison false, so the value is dropped.
        if (
            fragment.findNavController().currentDestination?.id == R.id.mapFragment
        ) {
            collector.emit(value)
        }
    }
}
