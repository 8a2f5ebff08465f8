/*
 * Drops POIs typed parc_relais and forwards all others in order. Unlike the other filters, it
 * depends on no view model state.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNotParkAndRideFilterCollector(
    private val downstream: FlowCollector<POI>
) : FlowCollector<POI> {
    override suspend fun emit(value: POI) {
        if (value.type != POIType.parc_relais) {
            downstream.emit(value)
        }
    }
}
