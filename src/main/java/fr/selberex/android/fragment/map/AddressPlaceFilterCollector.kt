/*
 * Passes on only places whose category is an address, a road or a town. Places of any other
 * category are dropped without any signal.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.FlowCollector

class AddressPlaceFilterCollector(private val collector: FlowCollector<Place>) : FlowCollector<Place> {
    override suspend fun emit(value: Place) {
        when (value.category) {
            PlaceCategory.Address, PlaceCategory.Road, PlaceCategory.Town -> collector.emit(value)
            else -> {}
        }
    }
}
