package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

// Fallback for a failed position flow: emits no position.
internal object NullLatLngEmitter {
    /**
     * Emits a single null so collectors of a nullable position still get one value when the source
     * flow fails.
     */
    suspend fun emitTo(downstream: FlowCollector<LatLng?>) {
        downstream.emit(null)
    }
}
