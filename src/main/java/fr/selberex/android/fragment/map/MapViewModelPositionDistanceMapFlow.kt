/*
 * Wraps a CameraInfo flow as a flow of nullable distances, and each collect call measures from the
 * last known position through a new MapViewModelPositionDistanceMapCollector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelPositionDistanceMapFlow(private val `$receiver`: Flow<CameraInfo>,
    private val model: MapViewModel) : Flow<Float?> {
public override suspend fun collect(collector: FlowCollector<Float?>):
    Unit {
`$receiver`.collect(MapViewModelPositionDistanceMapCollector(collector, model))
}
}
