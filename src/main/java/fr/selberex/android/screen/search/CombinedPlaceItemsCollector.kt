/*
 * Rebuilds a combined item list on every upstream emission, using the emission only as a trigger
 * and reading one current value from each of two other flows.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class CombinedPlaceItemsCollector(private val collector: FlowCollector<List<SearchItem>?>,
                                           private val viewModel: SearchViewModel,
                                           private val first: Flow<List<SearchItem>?>,
                                           private val second: Flow<List<SearchItem>?>) : FlowCollector<List<SearchItem>?> {

    override suspend fun emit(value: List<SearchItem>?) {
        val items = mutableListOf<SearchItem>()
        if (viewModel.isSuggestionsEnabled) {
            // first() suspends until this flow emits, and a null value adds nothing, so the items
            // from this flow come before those from the second.
            first.first()?.let { favoritePlaces ->
                items.addAll(favoritePlaces)
            }
        }
        second.first()?.let { suggestedPlaces ->
            items.addAll(suggestedPlaces)
        }
        // Always non-null, and empty when both reads add nothing.
        collector.emit(items)
    }
}
