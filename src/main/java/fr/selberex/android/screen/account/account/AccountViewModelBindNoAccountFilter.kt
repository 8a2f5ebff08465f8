package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation of Flow that filters elements from an upstream flow based on a predicate.
 *
 * This class wraps an existing [Flow] (`upstream`) and applies a filtering mechanism
 * using [AccountViewModelBindNoAccountFilterCollector]. Only elements that match the criteria
 * defined in the filter are propagated to the downstream collector.
 *
 * @param upstream The source flow whose elements will be filtered.
 */
public class AccountViewModelBindNoAccountFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collection gets its own AccountViewModelBindNoAccountFilterCollector, so the filter keeps no
     * state across collections and upstream restarts every time.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // This suspends for the whole upstream lifetime and rethrows upstream failures to the
        // caller.
        upstream.collect(AccountViewModelBindNoAccountFilterCollector(collector))
    }
}
