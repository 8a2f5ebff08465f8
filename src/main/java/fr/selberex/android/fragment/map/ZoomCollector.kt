/*
 * Forwards only the zoom level of each camera update and drops its other fields.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class ZoomCollector(
    private val collector: FlowCollector<Float>
) : FlowCollector<CameraInfo> {
    override suspend fun emit(value: CameraInfo) {
        collector.emit(value = value.zoom)
    }
}
