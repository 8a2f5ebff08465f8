/*
 * Wraps a source flow so each collection feeds its values through
 * AccountViewModelBindFilter1Collector, which consults the given view model before passing values
 * on.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindFilter1(
    private val source: Flow<Any?>,
    private val viewModel: AccountViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AccountViewModelBindFilter1Collector(collector, viewModel))
    }
}
