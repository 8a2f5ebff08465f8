/*
 * Forwards a stop area only when neither latitude nor longitude is exactly 0.0, so a stop area at
 * 43.6, 0.0 is dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.StopArea
import kotlinx.coroutines.flow.FlowCollector

class NonZeroCoordinateStopAreaCollector(private val collector: FlowCollector<StopArea>):FlowCollector<StopArea>{
    override suspend fun emit(value: StopArea) {
        if(value.latitude != 0.0 && value.longitude != 0.0){
            collector.emit(value)
        }
    }
}
