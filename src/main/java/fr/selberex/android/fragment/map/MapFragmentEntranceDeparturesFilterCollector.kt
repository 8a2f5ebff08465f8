/*
 * Gates each entrance on the current navigation destination, read afresh per value instead of once
 * at subscription.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while the map is the current navigation destination.
 */
class MapFragmentEntranceDeparturesFilterCollector(
    private val collector: FlowCollector<Entrance>,
    private val fragment: MapFragment
) : FlowCollector<Entrance> {
    override suspend fun emit(value: Entrance) {
        val destination = fragment.findNavController().currentDestination
        // A null destination compares unequal, so the value is dropped.
        if (destination?.id == R.id.mapFragment) {
            // Suspends until downstream finishes handling it.
            collector.emit(value)
        }
    }
}
