/*
 * Ignores the content of each incoming item and emits true in its place, one per upstream item.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap29Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value = true)
    }
}
