/*
 * Adapts a stream of optional places into optional lists of search rows by wrapping each
 * downstream collector in a BindLocalisationMapCollector that shares the same model.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.fragment.search.SearchAdapter.SearchItemViewHolderModel
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindLocalisationMap(private val source: Flow<Place?>,
                          private val model: SearchViewModel): Flow<List<SearchItemViewHolderModel>?>
{
    override suspend fun collect(collector: FlowCollector<List<SearchItemViewHolderModel>?>) =
        source.collect(BindLocalisationMapCollector(collector, model))
}
