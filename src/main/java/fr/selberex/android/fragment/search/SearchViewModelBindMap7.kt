/*
 * Collects `$receiver` through a SearchViewModelBindMap7Collector, which also gets the view model
 * and the recent routes flow.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindMap7(
    private val `$receiver`: Flow<Any?>,
    private val `$this_combine`: SearchViewModel,
    private val `$numberOfMostRecentRoutes`: Flow<Any?>,
) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>) {
        `$receiver`.collect(SearchViewModelBindMap7Collector(collector, `$this_combine`, `$numberOfMostRecentRoutes`))
    }
}
