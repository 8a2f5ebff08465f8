/*
 * Checks the current destination id on each stop point; any id other than the map's, or none,
 * drops the point.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while the map is the current navigation destination.
 */
class MapFragmentStopPointDeparturesFilterCollector(
    private val collector: FlowCollector<StopPoint>,
    private val fragment: MapFragment
) : FlowCollector<StopPoint> {
    override suspend fun emit(value: StopPoint) {
        val destination = fragment.findNavController().currentDestination
        if (destination?.id == R.id.mapFragment) {
            // Suspends until downstream handles the point, holding back the source.
            collector.emit(value)
        }
    }
}
