/*
 * Flow wrapper that runs each upstream list of places through a PlaceFilterCollector, reading the
 * view model's filters anew for every list.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceFilterFlow(private val upstream: Flow<List<Place>>,
                               private val viewModel: SearchViewModel) : Flow<List<SearchItem>?> {

    override suspend fun collect(collector: FlowCollector<List<SearchItem>?>) {
        upstream.collect(PlaceFilterCollector(collector, viewModel))
    }
}
