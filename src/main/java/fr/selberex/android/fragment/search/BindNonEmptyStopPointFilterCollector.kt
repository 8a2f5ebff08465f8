/*
 * Forwards non-empty lists of search item models downstream and drops empty ones, with the same
 * check as BindNonEmptyPlacesFilterCollector.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindNonEmptyStopPointFilterCollector(private val downstream: FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>>) : FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi override suspend fun emit(value: java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
