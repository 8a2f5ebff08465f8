/*
 * Each collect routes the Float source through a new ZoomNotCompassCollector, so the zoom state is
 * read per value at collection time rather than when the filter is built.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomNotCompassFilter(
    private val source: Flow<Float>,
    private val model: MapViewModel,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(
            ZoomNotCompassCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
