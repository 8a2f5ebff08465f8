/*
 * Turns each list of places into grouped items: optional leading entries read from a second flow,
 * then one header per category followed by that category's places.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class GroupedPlaceItemsCollector(private val collector: FlowCollector<List<SearchItem>?>,
                                          private val second: Flow<List<SearchItem>?>) : FlowCollector<List<Place>> {

    override suspend fun emit(value: List<Place>) {
        val items = mutableListOf<SearchItem>()

        // Read afresh for every upstream list, suspending until the second flow has a value.
        val favoritesAndHistory = second.first()
        // Only shown when there are at least 2 entries
        if (!(favoritesAndHistory.isNullOrEmpty() || favoritesAndHistory.size < 2)) {
            items.addAll(favoritesAndHistory)
        }

        // Sorting before groupBy keeps comparator order inside each group, and groups appear in
        // the order their category is first met, so the sorted order also decides the section
        // order.
        value.sortedWith(SearchViewModel.PlaceComparator()).groupBy { item ->
            item.category
        }.forEach { group ->
            items.add(SearchItem(title = group.key.titleRes, icon = group.key.iconRes))

            items.addAll(group.value.map { result ->
                SearchItem(
                    text = result.label,
                    place = result
                )
            })
        }

        collector.emit(items)
    }
}
