/*
 * Forwards only the exceptions carried by error responses to the downstream collector, dropping
 * every other response and any error whose exception is null.
 */
package fr.selberex.android.fragment.search

import fr.selberex.common.model.NetworkError
import fr.selberex.android.repository.places.PlacesResponse
import kotlinx.coroutines.flow.FlowCollector

class MappedErrorCollector(
    private val downstream: FlowCollector<NetworkError>,
) : FlowCollector<PlacesResponse> {
    override suspend fun emit(value: PlacesResponse) {
        (value as? PlacesResponse.Error)?.exception?.let { downstream.emit(it) }
    }
}
