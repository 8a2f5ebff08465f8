/*
 * Ignores its Unit argument and emits every value of model.passages() into the given collector,
 * finishing when that flow completes.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CellPassageFlatMapLatest<T>(private val model: ArrivalViewModel) {
    suspend fun invoke(collector: FlowCollector<T>, value: Unit) {
        collector.emitAll(model.passages())
    }
}
