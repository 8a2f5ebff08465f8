/*
 * Ignores its Unit argument and passes every value of the wrapped flow into the given collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindSourceRelayFlatMapLatest<T>(private val flow: Flow<T>) {
    suspend operator fun invoke(collector: FlowCollector<T>, it: Unit) {
        collector.emitAll(flow)
    }
}
