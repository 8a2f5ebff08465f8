/*
 * Each collect call re-collects the upstream through a NonZeroCoordinateStopAreaCollector, which
 * drops stop areas that have a zero latitude or longitude.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonZeroCoordinateStopAreaFlow(private val upstream:Flow<StopArea>):Flow<StopArea>{
    override suspend fun collect(collector: FlowCollector<StopArea>) {
        upstream.collect(NonZeroCoordinateStopAreaCollector(collector))
    }

}
