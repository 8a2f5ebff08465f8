/*
 * Drops each Unit unless the fragment's NavController currently sits on R.id.mapFragment.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateJourneyEditFilterCollector(private val collector: FlowCollector<Unit>, private val fragment: MapFragment) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Checked per value at emit time, not once at collection start.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
