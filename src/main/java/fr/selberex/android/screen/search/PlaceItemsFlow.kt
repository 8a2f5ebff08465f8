/*
 * Flow wrapper that maps each upstream place, or null, to location items through a
 * PlaceItemsCollector tied to the view model's service area.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceItemsFlow(private val upstream: Flow<Place?>,
                              private val viewModel: SearchViewModel) : Flow<List<SearchItem>?> {

    override suspend fun collect(collector: FlowCollector<List<SearchItem>?>) {
        upstream.collect(PlaceItemsCollector(collector, viewModel))
    }
}
