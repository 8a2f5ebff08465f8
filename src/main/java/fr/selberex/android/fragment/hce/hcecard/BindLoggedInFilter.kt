package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the source so that each value is gated on the login state held by the model at emit time.
 */
private class BindLoggedInFilter(
    private val source: Flow<Int>,
    private val model: HceCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BindLoggedInFilterCollector(collector, model))
    }
}
