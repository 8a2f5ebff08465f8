/*
 * Casts each item to DataJsonFullObject, which throws on any other value, and emits the result of
 * its c() unchanged.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonFullObject
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap3Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value = (value as DataJsonFullObject).c())
    }
}
