/*
 * Forwards each location only while the view model's location button icon equals the home_compass
 * drawable, checked again at every emission; any value that is not a Location makes the cast
 * throw.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class CompassFilterCollector(private val downstream: FlowCollector<Any?>, private val viewModel: OldMapViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val location = value as Location
        if (viewModel.locationButtonIcon.value == R.drawable.home_compass) {
            downstream.emit(value)
        }
    }
}
