/*
 * Passes upstream ticks on only while the map is idle: no place, journey result or line selected,
 * state HOME, and no camera update recorded in the shared MapViewModel.lastCameraUpdate.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraUpdateIdleFilter(
    private val upstream: Flow<Unit>,
    private val model: MapViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The model is read at each emission, not when collection starts, so a tick is
                // dropped if any one of these conditions holds at that moment.
                if (model.selectedPlace != null ||
                    model.journeyResult2 != null ||
                    model.selectedLine != null ||
                    model.mapState.value != MapState.HOME ||
                    MapViewModel.lastCameraUpdate != null
                ) {
                    return
                }
                collector.emit(value)
            }
        })
    }
}
