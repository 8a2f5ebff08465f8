/*
 * Casts each item to DataJsonUpObject, which throws on any other value, then emits the lines of
 * g() as e()-to-c() pairs, or an empty list when g() is null.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import fr.selberex.common.model.UpLineData
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap25Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as DataJsonUpObject
        downstream.emit(data.g().orEmpty().map { line: UpLineData -> line.e() to line.c() })
    }
}
