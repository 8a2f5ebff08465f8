/*
 * Sends every value of model.passages() to the given collector and suspends until that flow
 * completes; the Unit argument is not read.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TadPassageFlatMapLatest(private val model: TadArrivalViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, value: Unit) {
        collector.emitAll(model.passages())
    }
}
