package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom implementation of [Flow] that filters elements from an upstream flow based on a condition.
 *
 * This class wraps an existing [Flow] (`upstream`) and applies a filtering mechanism using
 * an [AccountViewModelBindTicketingErrorFilterCollector], which evaluates each element and determines
 * whether it should be passed to the downstream collector.
 *
 * @param upstream The original flow to be filtered, which can contain any type of elements.
 */
public class AccountViewModelBindTicketingErrorFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * A new AccountViewModelBindTicketingErrorFilterCollector wraps each collector, so concurrent or repeated
     * collections each run upstream separately and share nothing.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // This completes when upstream completes. An upstream exception propagates unchanged to
        // the caller.
        upstream.collect(AccountViewModelBindTicketingErrorFilterCollector(collector))
    }
}
