package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only the places that are an address, a road or a town.
 */
class AddressPlaceFilterFlow(private val upstream: Flow<Place>) : Flow<Place> {
    /**
     * Order of upstream places is kept; places of any other category are skipped.
     */
    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(AddressPlaceFilterCollector(collector))
    }
}
