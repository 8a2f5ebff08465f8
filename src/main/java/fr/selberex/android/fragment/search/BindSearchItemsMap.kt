/*
 * Adapts a stream of place lists into search-row lists, and each collect call wraps the downstream
 * collector in a BindSearchItemsMapCollector carrying the model and the showStops flag.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.fragment.search.SearchAdapter.SearchItemViewHolderModel
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindSearchItemsMap(private val source: Flow<List<Place>>,
                         private val model: SearchViewModel,
                         private val showStops: Boolean): Flow<List<SearchItemViewHolderModel>>
{
    override suspend fun collect(collector: FlowCollector<List<SearchItemViewHolderModel>>) =
        source.collect(BindSearchItemsMapCollector(collector, model, showStops))
}
