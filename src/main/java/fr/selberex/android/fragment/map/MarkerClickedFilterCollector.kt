/*
 * Forwards a MarkerModel downstream only when its clicked flag is true, and markers that are not
 * clicked are discarded.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MarkerClickedFilterCollector(
    private val collector: FlowCollector<MarkerModel>
) : FlowCollector<MarkerModel>
{
    override suspend fun emit(value: MarkerModel)
    {
        if (value.clicked) {
            collector.emit(value)
        }
    }
}
