/*
 * Builds camera updates from a stream of locations and pairs each location with the current zoom
 * from a shared zoom stream; the conversion happens in the wrapping collector.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import app.common.LatLngCameraUpdate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap20(
    private val source: Flow<Location>,
    private val zoomSource: SharedFlow<Float>,
) : Flow<LatLngCameraUpdate> {
    override suspend fun collect(
        collector: FlowCollector<LatLngCameraUpdate>,
    ) {
        // Zoom is read once per location, not collected.
        source.collect(
            collector = OldMapViewModelBindMap20Collector(
                collector = collector,
                zoomSource = zoomSource,
            ),
        )
    }
}
