/*
 * Passes Unit values on only while the fragment's navigation controller reports the map fragment
 * as its current destination. Values emitted on any other destination are dropped.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class OnCreateUnitDestinationCollector(
    private val downstream: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Only forwards while the map is the current navigation destination
        val currentDestinationId = fragment.findNavController().currentDestination?.id
        if (currentDestinationId == R.id.mapFragment) {
            downstream.emit(value)
        }
    }
}
