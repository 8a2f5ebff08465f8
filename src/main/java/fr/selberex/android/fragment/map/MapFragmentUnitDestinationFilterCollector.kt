/*
 * Reads the current destination on each unit signal and forwards it only when its id matches the
 * map's.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while the map is the current navigation destination.
 */
class MapFragmentUnitDestinationFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Throws IllegalStateException if the fragment has no navigation host at that moment.
        val destination = fragment.findNavController().currentDestination
        if (destination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
