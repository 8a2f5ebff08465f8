package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

/**
 * Same non-empty filter as BindNonEmptyPlacesFilterFlow; lists with one or more items pass through unchanged.
 */
public class BindNonEmptyStopPointFilterFlow(private val upstream: Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>>) : Flow<ArrayList<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<java.util.ArrayList<SearchAdapter.SearchItemViewHolderModel>>) {
      upstream.collect(BindNonEmptyStopPointFilterCollector(collector))
    }
}
