/*
 * Turns upstream Unit ticks into Line values. Each collect runs upstream again through a new
 * CellPassageLineMapCollector bound to the same model.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassageLineMapFlow(
    private val upstream: Flow<Unit>,
    private val model: ArrivalViewModel
) : Flow<Line> {

    override suspend fun collect(collector: FlowCollector<Line>) {
        upstream.collect(CellPassageLineMapCollector(collector, model))
    }
}
