/*
 * For every upstream emission, whose value is ignored, builds and emits a new list from the first
 * values of the route and stop-area flows.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class SearchViewModelBindRecentItemsMapCollector(
    private val downstream: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>,
    private val showGoogleMapsPlacesCategory: Boolean?,
    private val numberOfMostRecentRoutes: Flow<Any?>,
    private val numberOfMostRecentStopAreas: Flow<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            ArrayList<SearchAdapter.SearchItemViewHolderModel>().apply {
                // Only null-ness is tested, so a false flag still adds the route items.
                if (showGoogleMapsPlacesCategory != null) {
                    // firstOrNull collects the flow anew on each emission; an empty flow or a null
                    // first value adds nothing, and a non-List value throws.
                    numberOfMostRecentRoutes.firstOrNull()
                        ?.let { addAll(it as List<SearchAdapter.SearchItemViewHolderModel>) }
                }
                // Appended after routes, so routes always come first.
                numberOfMostRecentStopAreas.firstOrNull()
                    ?.let { addAll(it as List<SearchAdapter.SearchItemViewHolderModel>) }
            }
        )
    }
}
