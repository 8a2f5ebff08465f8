/*
 * Forwards only velotoulouse points of interest, the ones OldMapViewModelSpecialFilter5 drops;
 * points with no type are dropped here too.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import fr.selberex.android.model.POIType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelSpecialFilter9(private val source: Flow<PointOfInterest?>) : Flow<PointOfInterest?> {
    override suspend fun collect(collector: FlowCollector<PointOfInterest?>) {
        // A null element throws at the non-null assertion instead of being skipped.
        source.collect { value ->
            if (value!!.type === POIType.velotoulouse) {
                collector.emit(value)
            }
        }
    }


}
