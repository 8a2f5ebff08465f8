package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the arrivals flow of [model] on every trigger. */
class NearStopsFlatMapLatest(
    private val model: ArrivalViewModel,
) : suspend (FlowCollector<Any?>, Unit) -> Unit {

    /**
     * emitAll suspends until the arrivals flow completes or this collection is cancelled. Values
     * are forwarded unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Unit) {
        collector.emitAll(model.arrivals())
    }
}
