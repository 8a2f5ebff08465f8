/*
 * Gates a list collector on a nullable flag fixed at construction. Either every list passes or
 * none does, and the lists themselves are never inspected.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

public class BindNonNullConditionFilterCollector(private val downstream: FlowCollector<List<SearchAdapter.SearchItemViewHolderModel>>, private val condition: Boolean?) : FlowCollector<List<SearchAdapter.SearchItemViewHolderModel>> {
    @InternalCoroutinesApi override suspend fun emit(value: List<SearchAdapter.SearchItemViewHolderModel>) {
        // Only null blocks: a condition of false still forwards every list.
        if (condition != null) {
            downstream.emit(value)
        }
    }
}
