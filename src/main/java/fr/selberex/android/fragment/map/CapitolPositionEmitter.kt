package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

// Fallback for a failed position flow: emits the default map position.
internal object CapitolPositionEmitter {
    /**
     * Emits CAPITOL_POSITION once, so collectors of a non-null position always receive a usable
     * location.
     */
    suspend fun emitTo(downstream: FlowCollector<LatLng>) {
        downstream.emit(MapViewModel.CAPITOL_POSITION)
    }
}
