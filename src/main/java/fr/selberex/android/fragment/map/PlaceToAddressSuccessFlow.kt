/*
 * Turns a stream of places into success address responses, one per place. Each collect call
 * collects upstream through the place-to-success collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceToAddressSuccessFlow(private val upstream: Flow<Place>) : Flow<AddressResponse.Success> {
    override suspend fun collect(collector: FlowCollector<AddressResponse.Success>) {
        upstream.collect(PlaceToAddressSuccessCollector(collector))
    }
}
