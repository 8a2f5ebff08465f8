/*
 * Maps a screen-info flow to journey results lazily: nothing runs until collect, and each
 * collection subscribes to the source again with a new BindJourneyResultOnScreenInfoCollector
 * bound to the same model.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.SelberexCameraUpdateBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindJourneyResultOnScreenInfoFlow(private val source: Flow<SelberexCameraUpdateBounds.ScreenInfo>, private val model: MapViewModel) : Flow<JourneyResult> {
    override suspend fun collect(collector: FlowCollector<JourneyResult>) {
        source.collect(BindJourneyResultOnScreenInfoCollector(collector, model))
    }
}
