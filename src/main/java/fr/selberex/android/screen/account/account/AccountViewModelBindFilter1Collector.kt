package fr.selberex.android.screen.account.account

import cp.b_2

class AccountViewModelBindFilter1Collector(
    private val collector: b_2<Any?>,
    private val viewModel: AccountViewModel
) : b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Readiness is checked per value at emit time, so values emitted before ready are dropped,
        // not buffered.
        if (viewModel.status().isReady()) collector.emit(value)
    }
}
