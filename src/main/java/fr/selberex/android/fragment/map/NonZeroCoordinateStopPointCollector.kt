/*
 * Forwards a stop point only when neither coordinate is exactly 0.0, so one at 0.0, 1.44 is
 * dropped because of its latitude.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.FlowCollector

class NonZeroCoordinateStopPointCollector(private val collector: FlowCollector<StopPoint>) : FlowCollector<StopPoint> {
    override suspend fun emit(value: StopPoint) {
        if(value.latitude!= 0.0 && value.longitude != 0.0){
            collector.emit(value)
        }
    }
}
