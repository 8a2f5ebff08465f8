/*
 * Each collect call re-collects the upstream stop points through a
 * NonZeroCoordinateStopPointCollector, which drops any point with a zero coordinate.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonZeroCoordinateStopPointFlow(private val upstream:Flow<StopPoint>):Flow<StopPoint> {
    override suspend fun collect(collector: FlowCollector<StopPoint>) {
        upstream.collect(NonZeroCoordinateStopPointCollector(collector))
    }
}
