/*
 * Emits each Unit downstream only while the fragment's current navigation destination is
 * R.id.mapFragment.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateTicketsButtonFilterCollector(private val collector: FlowCollector<Unit>, private val fragment: MapFragment) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Null currentDestination compares unequal here, so values are dropped then too.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
