/*
 * Forwards each DataJsonUpObject's map12Items, or an empty list when that is null; any other
 * value, null included, fails the cast.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap12Collector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(state: Any?) {
        collector.emit((state as DataJsonUpObject).map12Items() ?: emptyList())
    }
}
