/*
 * Forwards each String unchanged when the fragment's NavController reports R.id.mapFragment as
 * current destination, and drops it otherwise.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateStringDestinationFilterCollector(private val collector: FlowCollector<String>, private val fragment: MapFragment) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A null destination fails this test as well.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
