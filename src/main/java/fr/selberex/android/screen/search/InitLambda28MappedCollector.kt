/*
 * Forwards each list of places downstream with one fixed stop entry prepended; two places arrive
 * as three items.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.R

class InitLambda28MappedCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Element types are erased, so only the ArrayList type is checked.
        val places: ArrayList<SearchItem> = value as ArrayList<SearchItem>
        val items: List<SearchItem> = listOf(
                SearchItem(
                   label = R.string.stop,
                    icon = R.drawable.marker_area_black,
                ),
            ) + places
        collector.emit(items)
    }
}
