package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the true values from the source; false values are dropped, never turned into
 * anything else.
 */
private class BindTrueFilter(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BindTrueFilterCollector(collector))
    }
}
