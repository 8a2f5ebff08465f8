/*
 * Each collection of the upstream flow goes through a new AccountViewModelBindFilter9Collector, so
 * downstream sees only ApiResult values whose isSuccess() is true.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindFilter9(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AccountViewModelBindFilter9Collector(collector))
    }
}
