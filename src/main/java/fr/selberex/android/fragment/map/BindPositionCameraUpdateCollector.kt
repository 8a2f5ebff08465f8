/*
 * Converts each position into a camera update centred on it, so every emitted update carries the
 * fixed Constants.defaultZoomLevel rather than any zoom from the position source.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import fr.selberex.android.utils.Constants
import kotlinx.coroutines.flow.FlowCollector

class BindPositionCameraUpdateCollector(private val collector: FlowCollector<SelberexCameraUpdateLatLng>) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
        collector.emit(SelberexCameraUpdateLatLng(_latLng = value, zoom = Constants.defaultZoomLevel))
    }
}
