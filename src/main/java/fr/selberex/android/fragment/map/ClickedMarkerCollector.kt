/*
 * Narrows each marker list to its first clicked marker before passing it on.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class ClickedMarkerCollector(
    private val collector: FlowCollector<MarkerModel>,
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        // Lists with no clicked marker emit nothing.
        value.firstOrNull { it.clicked }?.let { collector.emit(it) }
    }
}
