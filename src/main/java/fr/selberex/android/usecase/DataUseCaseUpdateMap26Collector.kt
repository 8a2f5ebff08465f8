/*
 * Casts each item to DataJsonUpObject, which throws on any other value, and emits e(), or its
 * empty value when e() is null.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap26Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as DataJsonUpObject
        downstream.emit(data.e().orEmpty())
    }
}
