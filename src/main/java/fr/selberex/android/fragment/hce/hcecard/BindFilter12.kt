/*
 * Wraps an Int flow with BindFilter12Collector, which lets through only a value of 0, and only
 * while keyCloackRepository reports no login.
 */
package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BindFilter12(
    private val source: Flow<Int>,
    private val model: HceCardViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BindFilter12Collector(collector, model))
    }
}
