/*
 * Wraps an upstream flow of DataJsonUpObject values and emits, for each one, a list of
 * lineId-to-version pairs in the same order as its lines.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UpdateInlinedLineVersionsMap(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Any other upstream value type throws here and ends collection.
                val data = (value as DataJsonUpObject)
                // A null lines field still yields an emission: an empty pair list.
                val lines = data.lines ?: kotlin.collections.emptyList()
                // Pairs each line's id with its version
                val pairs = lines.map { it ->
                    it.lineId to it.version
                }
                collector.emit(pairs)
            }
        })
    }
}
