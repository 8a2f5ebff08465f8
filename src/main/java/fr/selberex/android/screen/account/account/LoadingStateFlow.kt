/*
 * Exposes an ApiResult flow as a Boolean flow that is true only for Success, through
 * LoadingStateCollector.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult

class LoadingStateFlow(private val source: kotlinx.coroutines.flow.Flow<ApiResult<*>>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        source.collect(LoadingStateCollector(collector))
    }
}
