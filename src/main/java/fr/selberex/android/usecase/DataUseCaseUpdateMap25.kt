/*
 * Wraps an upstream flow so every item passes through DataUseCaseUpdateMap25Collector before
 * reaching the collector given to collect.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap25(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DataUseCaseUpdateMap25Collector(collector))
    }
}
