/*
 * Ignores the screen info itself and re-sends the model's current journey result on each emission,
 * so every screen change replays the same result; nothing is sent while it is null.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.SelberexCameraUpdateBounds
import kotlinx.coroutines.flow.FlowCollector

class BindJourneyResultOnScreenInfoCollector(private val collector: FlowCollector<JourneyResult>, private val model: MapViewModel) : FlowCollector<SelberexCameraUpdateBounds.ScreenInfo> {
    override suspend fun emit(value: SelberexCameraUpdateBounds.ScreenInfo) {
        model.journeyResult?.let { collector.emit(it) }
    }
}
