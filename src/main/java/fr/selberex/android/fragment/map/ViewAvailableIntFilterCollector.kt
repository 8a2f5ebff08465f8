/*
 * Forwards an integer only while the fragment's view is non-null; values emitted before or after
 * the view exists are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class ViewAvailableIntFilterCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: MapFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (fragment.view != null) collector.emit(value)
    }
}
