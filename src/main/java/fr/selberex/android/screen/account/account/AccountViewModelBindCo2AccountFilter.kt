package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters elements from the upstream flow based on a predicate and collects them using a filtered collector.
 *
 * This implementation wraps an existing `Flow` (`upstream`) and applies an `AccountViewModelBindCo2AccountFilterCollector`
 * to filter elements before passing them to the downstream collector.
 *
 * @param upstream The original flow to filter.
 */
public class AccountViewModelBindCo2AccountFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * A fresh AccountViewModelBindCo2AccountFilterCollector is built per collection, so each subscriber
     * restarts upstream independently.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // This suspends until upstream completes or fails, and upstream exceptions propagate to
        // the caller.
        upstream.collect(AccountViewModelBindCo2AccountFilterCollector(collector))
    }
}
