package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the source with the BindZeroCodeLoggedOutFilterCollector rule, which checks the value and the model's
 * login state.
 */
private class BindZeroCodeLoggedOutFilter(
    private val source: Flow<Int>,
    private val model: HceCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BindZeroCodeLoggedOutFilterCollector(collector, model))
    }
}
