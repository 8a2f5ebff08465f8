/*
 * Narrows an address response stream to its successes. Each collect call starts a fresh upstream
 * collection and wraps the downstream collector in a success-only filter.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Manage the request success response.
 */
class AddressSuccessFlow(private val upstream: Flow<AddressResponse>) :
    Flow<AddressResponse.Success> {
    override suspend fun collect(collector: FlowCollector<AddressResponse.Success>) {
        upstream.collect(AddressSuccessCollector(collector))
    }
}
