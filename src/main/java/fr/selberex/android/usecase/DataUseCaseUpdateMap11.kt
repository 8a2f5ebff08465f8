/*
 * Each collect wraps the caller's collector in DataUseCaseUpdateMap11Collector and collects the
 * upstream flow through it.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataUseCaseUpdateMap11(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(DataUseCaseUpdateMap11Collector(collector))
    }
}
