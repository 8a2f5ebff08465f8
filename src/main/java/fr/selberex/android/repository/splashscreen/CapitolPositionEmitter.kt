/*
 * Emits MapViewModel's fixed capitol position into the given collector; the error argument is
 * never read, so every error yields the same position.
 */
package fr.selberex.android.repository.splashscreen

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.fragment.map.MapViewModel
import kotlinx.coroutines.flow.FlowCollector

internal object CapitolPositionEmitter {
    suspend fun emit(collector: FlowCollector<LatLng>, error: Throwable) {
        collector.emit(MapViewModel.CAPITOL_POSITION)
    }
}
