/*
 * Wraps a downstream collector so a Place flow reaches it only for categories other than the three
 * excluded, each forwarded unchanged and in order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.FlowCollector

// Drops addresses, roads and towns.
class BindAddressPlaceFilterNotCollector(private val downstream: FlowCollector<Place>) : FlowCollector<Place> {

    override suspend fun emit(value: Place) {
        // Every other category passes; emit suspends until the downstream emit returns.
        if (value.category != PlaceCategory.Address && value.category != PlaceCategory.Road && value.category != PlaceCategory.Town) {
            downstream.emit(value)
        }
    }
}
