/*
 * Each collect call runs the upstream flow through a new AccountViewModelBindFilter6Collector, so
 * only NO_ACCOUNT values reach the caller's collector.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindFilter6(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AccountViewModelBindFilter6Collector(collector))
    }
}
