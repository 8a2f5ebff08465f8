/*
 * Ignores the response and forwards every item of the repository's federation flow to the
 * collector.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.emitAll

class AccountFlowTransform(private val model: AccountViewModel) {
    suspend fun transform(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, response: ApiResult<*>) {
        // emitAll suspends until that flow completes.
        collector.emitAll(model.repository.observeFederation(false))
    }
}
