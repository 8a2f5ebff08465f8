/*
 * Casts each item to DataJsonUpObject, which throws on any other value, and emits f(), or its
 * empty value when f() is null.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap27Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as DataJsonUpObject
        downstream.emit(data.f().orEmpty())
    }
}
