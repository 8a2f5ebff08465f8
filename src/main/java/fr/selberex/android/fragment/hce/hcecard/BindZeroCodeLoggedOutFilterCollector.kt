package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

internal class BindZeroCodeLoggedOutFilterCollector(
    private val collector: FlowCollector<Int>,
    private val model: HceCardViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only a value of 0 received while logged out is passed on. A nonzero value, or any value
        // while logged in, is dropped.
        if (value == 0 && !model.keyCloackRepository.isLoggedIn()) {
            collector.emit(value)
        }
    }
}
