/*
 * Forwards a Location only while zoomLevelState.value equals the R.drawable.home_compass resource
 * id, checked on each emission; ZoomNotCompassCollector applies the opposite test to the same
 * state.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class ZoomIsCompassCollector(
    private val collector: FlowCollector<Location>,
    private val model: MapViewModel,
) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        if (model.zoomLevelState.value == R.drawable.home_compass) {
            collector.emit(value = value)
        }
    }
}
