/*
 * Forwards each Boolean to the wrapped collector only while the fragment's navigation controller
 * reports the map destination as current.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class BooleanDestinationFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: MapFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // With no current destination the id is null, so the check fails and the value is dropped.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
