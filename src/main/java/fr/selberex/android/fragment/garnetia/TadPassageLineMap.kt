/*
 * Turns each Unit from the source flow into the line returned by the view model. Each collect call
 * collects the source again through a new Collector.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TadPassageLineMap(private val source: Flow<Unit>, private val model: TadArrivalViewModel) : Flow<Line> {
    override suspend fun collect(collector: FlowCollector<Line>) {
        source.collect(Collector(collector, model))
    }

    private class Collector(
        private val downstream: FlowCollector<Line>,
        private val model: TadArrivalViewModel,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // line() is called again for each Unit received, and nothing is cached here, so ten
            // source emissions produce ten calls and ten downstream emissions.
            downstream.emit(model.line())
        }
    }
}
