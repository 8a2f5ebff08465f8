/*
 * Projects a camera-info flow onto its zoom values by collecting the upstream through
 * ZoomCollector, giving one float per update.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZoomFlow(
    private val upstream: Flow<CameraInfo>
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(
            ZoomCollector(
                collector = collector
            )
        )
    }
}
