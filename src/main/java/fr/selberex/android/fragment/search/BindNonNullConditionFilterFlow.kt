/*
 * Wraps each collector in BindNonNullConditionFilterCollector with the constructor's condition. A
 * null condition makes collectors see no lists, and any non-null value forwards them all.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BindNonNullConditionFilterFlow(private val upstream: Flow<List<SearchAdapter.SearchItemViewHolderModel>>, private val condition: Boolean?) : Flow<List<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<SearchAdapter.SearchItemViewHolderModel>>) {
      upstream.collect(BindNonNullConditionFilterCollector(collector, condition))
    }
}
