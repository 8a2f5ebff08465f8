/*
 * Wraps a unit stream so signals pass only while the fragment's lifecycle is resumed, checked at
 * each emission.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentResumedFilter(
    private val source: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapFragmentResumedFilterCollector(collector, fragment))
    }
}
