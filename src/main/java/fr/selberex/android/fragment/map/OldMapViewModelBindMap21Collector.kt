/*
 * Builds one camera update per location from its latitude, longitude and bearing.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import app.common.LatLngCameraUpdate
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap21Collector(
    private val collector: FlowCollector<LatLngCameraUpdate>,
    private val zoomSource: SharedFlow<Float>,
) : FlowCollector<Location> {
    /**
     * Zoom is taken from the first replay-cache entry, so it is null whenever the cache is empty,
     * such as before any zoom has been cached.
     */
    override suspend fun emit(
        value: Location,
    ) = collector.emit(value = (LatLngCameraUpdate(
        latLng = LatLng(value.latitude, value.longitude),
        zoom = zoomSource.replayCache.firstOrNull(),
        bearing = value.bearing,
    )),
    )
}
