package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

internal class BindLoggedInFilterCollector(
    private val collector: FlowCollector<Int>,
    private val model: HceCardViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Login is checked again for every value, so the same source can pass some values and drop
        // others as the state changes.
        if (model.keyCloackRepository.isLoggedIn()) {
            collector.emit(value)
        }
    }
}
