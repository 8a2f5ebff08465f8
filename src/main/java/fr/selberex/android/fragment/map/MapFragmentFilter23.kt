/*
 * Wraps a StopPoint flow so stop points reach the collector only while the map is the current
 * navigation destination.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentFilter23(
    private val source: Flow<StopPoint>,
    private val fragment: MapFragment
) : Flow<StopPoint> {
    override suspend fun collect(collector: FlowCollector<StopPoint>) {
        source.collect(MapFragmentFilter23Collector(collector, fragment))
    }
}
