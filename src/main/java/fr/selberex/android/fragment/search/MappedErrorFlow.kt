/*
 * Exposes a response flow as a flow of network errors: collecting it collects the source through a
 * MappedErrorCollector that feeds the caller's collector.
 */
package fr.selberex.android.fragment.search

import fr.selberex.common.model.NetworkError
import fr.selberex.android.repository.places.PlacesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedErrorFlow(
    private val source: Flow<PlacesResponse>,
) : Flow<NetworkError> {
    override suspend fun collect(collector: FlowCollector<NetworkError>) {
        source.collect(MappedErrorCollector(collector))
    }
}
