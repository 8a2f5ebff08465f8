/*
 * Narrows an address response stream to its errors. Each collect call collects upstream anew
 * through an error-filtering collector, so no work starts until collection.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressErrorFlow(private val upstream: Flow<AddressResponse>) :
    Flow<AddressResponse.Error> {
    override suspend fun collect(collector: FlowCollector<AddressResponse.Error>) {
        upstream.collect(AddressErrorCollector(collector))
    }
}
