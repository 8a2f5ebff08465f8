/*
 * Wraps an upstream flow of DataJsonUpObject values and re-emits each object's modes list as is,
 * one emission per upstream value.
 */
package fr.selberex.android.usecase

import fr.selberex.common.model.DataJsonUpObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UpdateInlinedModesMap(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val data = (value as DataJsonUpObject)
                // Null modes become an empty list, so downstream gets a list rather than null.
                val list = data.modes ?: kotlin.collections.emptyList()
                collector.emit(list)
            }
        })
    }
}
