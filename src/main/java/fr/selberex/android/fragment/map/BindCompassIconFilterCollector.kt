/*
 * Sits between an Int flow and its downstream collector, forwarding matching values in order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the compass drawable id.
class BindCompassIconFilterCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Every other id is dropped without error.
        if (value == R.drawable.home_compass) {
            downstream.emit(value)
        }
    }
}
