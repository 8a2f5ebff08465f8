/*
 * Forwards only the success responses from a stream of address responses to the wrapped collector,
 * and drops errors and any other kind.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

class AddressSuccessCollector(private val collector: FlowCollector<AddressResponse.Success>) : FlowCollector<AddressResponse> {
    override suspend fun emit(value: AddressResponse) {
        (value as? AddressResponse.Success)?.let { msg -> collector.emit(msg) }
    }
}
