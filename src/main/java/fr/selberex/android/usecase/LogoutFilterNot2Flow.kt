/*
 * Wraps a source flow with a new LogoutFilterNot2Collector per collection, which drops results
 * whose session-expired check is false.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutFilterNot2Flow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            LogoutFilterNot2Collector(collector)
        )
    }

}
