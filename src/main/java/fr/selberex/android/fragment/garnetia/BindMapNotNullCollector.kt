/*
 * Turns each Unit trigger into a Place, taking the first non-null of stop area, stop point and
 * entrance in that order, and emits nothing when none can be resolved.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class BindMapNotNullCollector
internal constructor(
    private val downstream: FlowCollector<Place>,
    private val area: StopArea?,
    private val point: StopPoint?,
    private val entrance: Entrance?,
    private val model: GarneTiaResultViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // An entrance alone is resolved to its stop area before building the place
        val place: Place? = when {
            area != null -> Place(area)
            point != null -> Place(point)
            // Suspends until the stop-area source yields its first value; a null first value
            // leaves place null and drops this emission.
            entrance != null -> model.stopAreaSource.observeStopArea(entrance.stopAreaId)
                .first()?.let { Place(it) }
            else -> null
        }
        if (place != null) {
            downstream.emit(place)
        }
    }
}
