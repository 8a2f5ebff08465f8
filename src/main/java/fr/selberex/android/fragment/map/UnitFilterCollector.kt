/*
 * Passes each Unit signal on only while the fragment's navigation controller reports the map
 * destination as current.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class UnitFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // When no destination is current the id is null, so the signal is dropped.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
