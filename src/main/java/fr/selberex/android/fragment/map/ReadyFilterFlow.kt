/*
 * Gates flows on map readiness. ReadyFilterFlow forwards each camera state, null included, only
 * while the fragment reports its map ready. ReadyStateFilterFlow routes its source through
 * ReadyFilterCollector together with the map view model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters only when map is ready.
 */
internal class ReadyFilterFlow(
    private val upstream: Flow<CameraState?>,
    private val fragment: OldMapFragment
) : Flow<CameraState?> {
    override suspend fun collect(collector: FlowCollector<CameraState?>) {
        upstream.collect(object : FlowCollector<CameraState?> {
            override suspend fun emit(value: CameraState?) {
                // Checked per value, so states emitted before the map is ready are dropped, not
                // queued.
                if (fragment.isMapReady) {
                    collector.emit(value)
                }
            }
        })
    }
}

class ReadyStateFilterFlow(private val source: Flow<Any?>, private val viewModel: OldMapViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ReadyFilterCollector(collector, viewModel))
    }
}
