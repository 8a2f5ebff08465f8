package fr.selberex.android.fragment.map

import fr.selberex.android.extension.distanceTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

public class MapViewModelPositionDistanceMapCollector(
    private val `$collector`: FlowCollector<Float?>,
    private val model: MapViewModel
) : FlowCollector<CameraInfo> {
/**
 * Reads only the first position per camera change, so later position updates alone never re-emit.
 */
public override suspend fun emit(value: CameraInfo): Unit {
// Distance from the last known position to the camera area's center, or null when no position is known
val distance = model.localisationRepository.lastKnewPosition.first()
?.let { it.distanceTo(value.area.center) }
// Emits null rather than skipping, so downstream sees position loss.
`$collector`.emit(distance)
}
}
