/*
 * Turns a flow of Int ticks into a flow of current Locations from the view model's provider. Ticks
 * arriving while the location is null produce nothing.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull10Flow(
    private val source: Flow<Int>,
    private val model: OldMapViewModel,
) : Flow<Location> {
    override suspend fun collect(
        collector: FlowCollector<Location>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull10Collector(collector, model),
        )
    }
}
