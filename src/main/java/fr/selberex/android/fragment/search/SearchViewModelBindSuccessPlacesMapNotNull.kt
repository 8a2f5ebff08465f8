/*
 * Turns an untyped flow of places responses into a flow of place lists, with the filtering done by
 * SearchViewModelBindSuccessPlacesMapNotNullCollector.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindSuccessPlacesMapNotNull(
    private val upstream: Flow<Any?>,
) : Flow<List<Place>?> {
    override suspend fun collect(collector: FlowCollector<List<Place>?>) {
        upstream.collect(SearchViewModelBindSuccessPlacesMapNotNullCollector(collector))
    }
}
