/*
 * Maps Unit triggers to places for the given stop area, stop point or entrance; each collect
 * creates a BindMapNotNullCollector, which resolves the place again on every trigger, so entrance
 * lookups repeat for each signal.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMapNotNullFlow
internal constructor(
    private val upstream: Flow<Unit>,
    private val area: StopArea?,
    private val point: StopPoint?,
    private val entrance: Entrance?,
    private val model: GarneTiaResultViewModel
) : Flow<Place> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(BindMapNotNullCollector(collector, area, point, entrance, model))
    }
}
