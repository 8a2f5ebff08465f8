/*
 * Replaces every Unit signal with the directions from MapFragmentDirections.toMap(), so each
 * signal becomes one navigation request downstream.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.FlowCollector

class DirectionsMapCollector(
    private val collector: FlowCollector<NavDirections>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        collector.emit(
            MapFragmentDirections.toMap()
        )
    }
}
