/*
 * Drops empty result lists: each collect wraps the caller's collector in
 * BindNonEmptyPlacesFilterCollector, so only lists with at least one item reach it.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

public class BindNonEmptyPlacesFilterFlow(private val upstream: Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>>) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>>) {
      upstream.collect(BindNonEmptyPlacesFilterCollector(collector))
    }
}
