package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

internal class BindLoggedOutFilterCollector(
    private val collector: FlowCollector<Int>,
    private val model: HceCardViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // This is the inverse of the BindLoggedInFilterCollector check. It takes any value, zero or not,
        // while logged out.
        if (!model.keyCloackRepository.isLoggedIn()) {
            collector.emit(value)
        }
    }
}
