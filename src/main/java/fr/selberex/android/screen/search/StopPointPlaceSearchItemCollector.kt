/*
 * Wraps each place of an incoming optional list in a search item and emits the resulting list
 * downstream.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place

class StopPointPlaceSearchItemCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val places: List<Place>? = value as List<Place>?
        val items: ArrayList<SearchItem> = arrayListOf<SearchItem>().also { searchItems ->
                places?.forEach { place ->
                    searchItems.add(SearchItem(place = place))
                }
            }
        collector.emit(items)
    }
}
