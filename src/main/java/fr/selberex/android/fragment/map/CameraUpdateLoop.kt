package fr.selberex.android.fragment.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.google.android.gms.maps.GoogleMap

/// Loop that will relaunch the contents 100times (50sec)
fun cameraUpdateLoop(map: GoogleMap, fragment: MapFragment): suspend CoroutineScope.() -> Unit = {
    for (attempt in 1..100) {
        // These actions are repeated every 500ms with a total loop of 50 seconds.
        delay(500)
        // When no camera update exists yet, or it has no camera info, that tick emits nothing.
        MapViewModel.lastCameraUpdate?.let {
            it.cameraInfo?.let { cameraInfo -> fragment.cameraInfoEvents.emit(cameraInfo) }
        }
    }
}
