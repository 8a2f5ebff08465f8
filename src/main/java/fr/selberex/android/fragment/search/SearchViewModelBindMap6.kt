/*
 * Feeds each list of places from `$receiver` into a SearchViewModelBindMap6Collector, together
 * with the flag and the recent stop areas flow. Collecting this flow therefore yields one
 * sectioned row list per upstream list.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindMap6(
    private val `$receiver`: Flow<Any?>,
    private val `$showGoogleMapsPlacesCategory`: Boolean,
    private val `$numberOfMostRecentStopAreas`: Flow<Any?>,
) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>) {
        `$receiver`.collect(
            SearchViewModelBindMap6Collector(
                collector,
                `$showGoogleMapsPlacesCategory`,
                `$numberOfMostRecentStopAreas`
            )
        )
    }
}
