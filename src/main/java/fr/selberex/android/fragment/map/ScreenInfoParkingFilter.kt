/*
 * Forwards screen info only while the model's map state is PARKING, reading that state each time a
 * value arrives rather than when collection starts.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateBounds.ScreenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenInfoParkingFilter(
    private val upstream: Flow<ScreenInfo>,
    private val model: MapViewModel
) : Flow<ScreenInfo> {
    override suspend fun collect(collector: FlowCollector<ScreenInfo>) {
        upstream.collect(object : FlowCollector<ScreenInfo> {
            override suspend fun emit(value: ScreenInfo) {
                // Values arriving in any other state are discarded, not queued, so entering
                // PARKING does not replay earlier screen info.
                if (
                    model.mapState.value == MapState.PARKING
                ) {
                    collector.emit(value)
                }
            }
        })
    }
}
