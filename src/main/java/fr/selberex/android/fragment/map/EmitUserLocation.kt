package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import util.LifecycleChecks

/**
 * Emit user location update, only while the fragment's lifecycle check passes.
 */
internal suspend fun emitUserLocation(fragment: OldMapFragment, latLng: LatLng?) {
    // Updates are dropped while the lifecycle is not in the foreground.
    if (LifecycleChecks.isForeground(fragment.lifecycle)) {
        // A null location is skipped here.
        if (latLng != null) fragment.userLocationFlow.emit(latLng)
    }
}
