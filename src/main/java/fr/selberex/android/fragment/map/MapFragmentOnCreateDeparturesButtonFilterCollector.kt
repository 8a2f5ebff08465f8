/*
 * Forwards each Unit only while the fragment's NavController is on mapFragment, otherwise drops
 * it.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateDeparturesButtonFilterCollector(private val collector: FlowCollector<Unit>, private val fragment: MapFragment) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A null currentDestination compares unequal, so the value is dropped.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
