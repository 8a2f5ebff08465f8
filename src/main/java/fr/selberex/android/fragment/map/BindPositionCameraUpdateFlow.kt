/*
 * Maps a LatLng flow to camera updates: each collect call collects the source with a new
 * BindPositionCameraUpdateCollector, so positions pass through one for one and in order.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindPositionCameraUpdateFlow(private val source: Flow<LatLng>) : Flow<SelberexCameraUpdateLatLng> {
    override suspend fun collect(collector: FlowCollector<SelberexCameraUpdateLatLng>) {
        source.collect(BindPositionCameraUpdateCollector(collector))
    }
}
