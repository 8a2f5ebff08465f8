/*
 * Turns each upstream NetworkState into one emitted value: a Success passes on its data, and any
 * other state passes on an empty list.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UpdateInlinedMap18(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A value that is not a NetworkState makes this cast throw ClassCastException,
                // which ends collection.
                val state = (value as NetworkState)
                val list = if (state is NetworkState.Success<*>)
                    state.data
                    else
                    kotlin.collections.emptyList<Any?>()
                collector.emit(list)
            }
        })
    }
}
