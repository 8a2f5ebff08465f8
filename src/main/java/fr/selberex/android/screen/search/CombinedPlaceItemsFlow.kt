/*
 * Flow wrapper whose collect forwards each upstream value to a CombinedPlaceItemsCollector, so
 * nothing runs until collected, and each collection collects the upstream again and rereads both
 * extra flows for every value.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedPlaceItemsFlow(private val upstream: Flow<List<SearchItem>?>,
                             private val viewModel: SearchViewModel,
                             private val first: Flow<List<SearchItem>?>,
                             private val second: Flow<List<SearchItem>?>) : Flow<List<SearchItem>?> {

    override suspend fun collect(collector: FlowCollector<List<SearchItem>?>) {
        upstream.collect(CombinedPlaceItemsCollector(collector, viewModel, first, second))
    }
}
