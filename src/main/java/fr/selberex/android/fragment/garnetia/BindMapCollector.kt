/*
 * Turns each emitted Line into a map LineTarget, pairing it with a StopTarget built from the stop
 * area, entrance and stop point fixed at construction.
 */
package fr.selberex.android.fragment.garnetia

import app.common.MapNavigationTarget
import fr.selberex.android.model.Line
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.FlowCollector

class BindMapCollector
internal constructor(
    private val downstream: FlowCollector<MapNavigationTarget.LineTarget>,
    private val area: StopArea,
    private val entrance: Entrance,
    private val point: StopPoint
) : FlowCollector<Line> {
    override suspend fun emit(value: Line) {
        // A new StopTarget is built for each line, though its three fields stay the same across
        // emissions.
        downstream.emit(MapNavigationTarget.LineTarget(
            selectedLine = value,
            stopTarget = MapNavigationTarget.StopTarget(
                stopArea = area,
                entrance = entrance,
                stopPoint = point
            )
        ))
    }
}
