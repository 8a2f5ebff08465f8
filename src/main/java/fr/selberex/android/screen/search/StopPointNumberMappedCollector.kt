/*
 * Turns each optional stop area into search items: null gives an empty list, any other area a
 * one-item list wrapping its place.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import fr.selberex.common.model.StopArea

class StopPointNumberMappedCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val area: StopArea? = value as StopArea?
        val items: ArrayList<SearchItem> = when (area) {
                // Null still emits, so downstream sees an empty list.
                null -> arrayListOf()
                else -> {
                    ArrayList<SearchItem>().also { searchItems ->
                        searchItems += SearchItem(place = Place(area))
                    }
                }
            }
        collector.emit(items)
    }
}
