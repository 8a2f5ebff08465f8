/*
 * Forwards each stop area only when the current destination id matches the map's, read on every
 * emission.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while the map is the current navigation destination.
 */
class MapFragmentStopAreaDeparturesFilterCollector(
    private val collector: FlowCollector<StopArea>,
    private val fragment: MapFragment
) : FlowCollector<StopArea> {
    override suspend fun emit(value: StopArea) {
        val destination = fragment.findNavController().currentDestination
        // With no destination yet, null never equals the id, so the value is dropped.
        if (destination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
