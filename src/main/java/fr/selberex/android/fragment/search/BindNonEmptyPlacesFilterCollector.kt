/*
 * Forwards a list of search item models downstream only when it holds at least one item. Empty
 * lists are dropped.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindNonEmptyPlacesFilterCollector(private val downstream: FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>>) : FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi override suspend fun emit(value: java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>) {
        // Empty lists return without suspending on the downstream collector.
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
