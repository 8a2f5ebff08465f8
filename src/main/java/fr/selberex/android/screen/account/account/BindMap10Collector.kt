/*
 * Maps every upstream ApiResult, success or error alike, to a single ClubeoState.Ready; any other
 * value type fails the cast.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class BindMap10Collector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as ApiResult<*>).let {
            collector.emit(ClubeoState.Ready)
        }
    }
}
