/*
 * Wraps an upstream flow, replacing each value with true after casting it to Boolean.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateBooleanToTrueMap(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A non-Boolean value throws ClassCastException out of collect.
        upstream.collect(DataUseCaseUpdateBooleanToTrueMapCollector(collector))
    }
}
