/*
 * Flow wrapper that feeds each upstream list of places through a GroupedPlaceItemsCollector,
 * rereading the second flow once per list.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedPlaceItemsFlow(private val upstream: Flow<List<Place>>,
                                     private val second: Flow<List<SearchItem>?>) : Flow<List<SearchItem>?> {

    override suspend fun collect(collector: FlowCollector<List<SearchItem>?>) {
        upstream.collect(GroupedPlaceItemsCollector(collector, second))
    }
}
