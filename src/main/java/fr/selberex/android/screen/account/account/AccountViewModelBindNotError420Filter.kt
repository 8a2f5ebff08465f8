/*
 * Drops ApiResult values whose error has code 420 and passes other results through, wrapping the
 * collector on each collect call.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindNotError420Filter(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AccountViewModelBindNotError420FilterCollector(collector))
    }
}
