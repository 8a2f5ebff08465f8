/*
 * Wraps an Int flow so each collection runs through MapFragmentOnCreateResumedFilterCollector,
 * passing values only while the fragment's lifecycle is resumed.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateResumedFilter(
    private val source: Flow<Int>,
    private val fragment: MapFragment,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MapFragmentOnCreateResumedFilterCollector(collector, fragment))
    }
}
