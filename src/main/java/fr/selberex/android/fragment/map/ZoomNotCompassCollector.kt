/*
 * Forwards a Float value only while zoomLevelState.value differs from R.drawable.home_compass, the
 * reverse of ZoomIsCompassCollector's check; values arriving while they match are dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class ZoomNotCompassCollector(
    private val collector: FlowCollector<Float>,
    private val model: MapViewModel,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        if (model.zoomLevelState.value != R.drawable.home_compass) {
            collector.emit(value = value)
        }
    }
}
