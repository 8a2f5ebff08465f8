package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collection of this flow collects source again through a new
 * LogoutTrueFilterCollector.
 */
class LogoutTrueFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            LogoutTrueFilterCollector(collector)
        )
    }

}
