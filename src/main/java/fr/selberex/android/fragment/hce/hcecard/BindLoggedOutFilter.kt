package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the source so that values pass only while the model reports no login.
 */
private class BindLoggedOutFilter(
    private val source: Flow<Int>,
    private val model: HceCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BindLoggedOutFilterCollector(collector, model))
    }
}
