/*
 * Emits one list of search rows per upstream value, by collecting `$receiver` through a
 * SearchViewModelBindMap5Collector.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindMap5(
    private val `$receiver`: Flow<Any?>,
) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>) {
        `$receiver`.collect(SearchViewModelBindMap5Collector(collector))
    }
}
