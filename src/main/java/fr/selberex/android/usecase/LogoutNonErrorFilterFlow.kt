package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collection re-collects source through a new LogoutNonErrorFilterCollector.
 */
class LogoutNonErrorFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            LogoutNonErrorFilterCollector(collector)
        )
    }

}
