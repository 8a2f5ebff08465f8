/*
 * Clears the model's stored query, which BindSearchItemsMapCollector reads to filter labels, then
 * re-emits every list from places as it arrives.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindPlaceFlatMapLatest(
    private val model: SearchViewModel,
    private val places: Flow<List<Place>>
) {
    suspend operator fun invoke(collector: FlowCollector<List<Place>>, query: String?) {
        model.query = null
        collector.emitAll(places)
    }
}
