/*
 * Forwards each value only if the view model's status reports ready at that moment, so the check
 * is repeated for every value.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindFilter1Collector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: AccountViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (viewModel.status().isReady()) collector.emit(value)
    }
}
