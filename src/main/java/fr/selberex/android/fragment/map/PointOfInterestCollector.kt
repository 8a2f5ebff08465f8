package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the point of interest of a point-of-interest selection; other selections are skipped.
 */
class PointOfInterestCollector<T>(
    private val downstream: FlowCollector<PointOfInterest>
) : FlowCollector<T> {

    /**
     * A non-selection value throws on the hard cast; other selection kinds, or a null point of
     * interest, emit nothing.
     */
    override suspend fun emit(value: T) {
        (value as MapSelection).let {
            (it as? MapSelection.PointOfInterestSelected)?.pointOfInterest?.let { poiItem ->
                downstream.emit(poiItem)
            }
        }
    }
}
