package fr.selberex.android.screen.account.account

import cp.a_2
import cp.b_2

/**
 * Wraps the source so that only values passing the view model's readiness check reach the
 * collector.
 */
class AccountViewModelBindFilter1(
    private val source: a_2<Any?>,
    private val viewModel: AccountViewModel
) : a_2<Any?> {
    override suspend fun collect(collector: b_2<Any?>) {
        source.collect(AccountViewModelBindFilter1Collector(collector, viewModel))
    }
}
