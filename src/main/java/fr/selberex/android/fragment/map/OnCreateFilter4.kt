/*
 * Forwards only the markers from the wrapped flow whose isVisible() is true.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer que les markers visibles.
 */
class OnCreateFilter4(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every item must be a MapMarkerItem; any other type fails the cast and ends collection
        // with an exception.
        upstream.collect { value ->
            val marker = value as MapMarkerItem
            val isFiltered = marker.isVisible()

            if (isFiltered) {
                collector.emit(value)
            }
        }
    }
}
