package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom implementation of `Flow` that filters elements from an upstream `Flow` based on a predicate.
 *
 * This class wraps an existing `Flow` (`upstream`) and applies a filtering mechanism using
 * a `AccountViewModelBindTrueFilterCollector`. The filter determines which elements are emitted
 * to the downstream `Flow`.
 *
 * @param upstream The original `Flow` whose elements will be filtered.
 */
public class AccountViewModelBindTrueFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collect call wraps the given collector in a new AccountViewModelBindTrueFilterCollector,
     * so separate collections share no filter state and upstream runs once per collector.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Upstream values reach the downstream collector only through the wrapper's emit.
        upstream.collect(AccountViewModelBindTrueFilterCollector(collector))
    }
}
