/*
 * Wraps the Location source in ZoomIsCompassCollector on every collect, so downstream sees
 * locations only while the zoom state holds that compass resource id; the rest are discarded.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoomIsCompassFilter(
    private val source: Flow<Location>,
    private val model: MapViewModel,
) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        source.collect(
            ZoomIsCompassCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
