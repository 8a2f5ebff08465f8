package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateBooleanToTrueMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The incoming flag is only checked to be a Boolean; the result is always true
        value as Boolean
        downstream.emit(value = true)
    }
}
