/*
 * Forwards only the place lists of successful responses; every other emission is dropped.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place
import fr.selberex.android.repository.places.PlacesResponse
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindSuccessPlacesMapNotNullCollector(
    private val downstream: FlowCollector<List<Place>?>,
) : FlowCollector<Any?> {
    /**
     * A value that is not a PlacesResponse, null included, throws here; non-Success responses or
     * null places emit nothing.
     */
    override suspend fun emit(value: Any?) {
        (value as PlacesResponse).let {
            (it as? PlacesResponse.Success)?.places
        }?.let {
            downstream.emit(it)
        }
    }
}
