/*
 * Replaces each value from the upstream flow with a freshly built list of recent search items;
 * collect only wraps the downstream collector in SearchViewModelBindRecentItemsMapCollector,
 * passing the flag and both flows through unchanged.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindRecentItemsMap(
    private val upstream: Flow<Any?>,
    private val showGoogleMapsPlacesCategory: Boolean?,
    private val numberOfMostRecentRoutes: Flow<Any?>,
    private val numberOfMostRecentStopAreas: Flow<Any?>,
) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>) {
        // Nothing runs until collect is called, and every call subscribes to upstream again.
        upstream.collect(
            SearchViewModelBindRecentItemsMapCollector(
                collector,
                showGoogleMapsPlacesCategory,
                numberOfMostRecentRoutes,
                numberOfMostRecentStopAreas
            )
        )
    }
}
