/*
 * Forwards only the error responses from a stream of address responses to the wrapped collector
 * and silently drops every other kind.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

class AddressErrorCollector(private val collector: FlowCollector<AddressResponse.Error>) : FlowCollector<AddressResponse> {
    override suspend fun emit(value: AddressResponse) {
        (value as? AddressResponse.Error)?.let { msg -> collector.emit(msg) }
    }
}
