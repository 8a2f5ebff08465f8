/*
 * Maps a flow of lines to line navigation targets; each collect subscribes upstream through a
 * BindMapCollector holding this stop area, entrance and stop point, so every target in one
 * collection shares that stop context.
 */
package fr.selberex.android.fragment.garnetia

import app.common.MapNavigationTarget
import fr.selberex.android.model.Line
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMapFlow
internal constructor(
    private val upstream: Flow<Line>,
    private val area: StopArea,
    private val entrance: Entrance,
    private val point: StopPoint
) : Flow<MapNavigationTarget.LineTarget> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<MapNavigationTarget.LineTarget>) {
        upstream.collect(BindMapCollector(collector, area, entrance, point))
    }
}
