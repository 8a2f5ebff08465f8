package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards true and drops false, so the downstream collector only ever sees true.
 */
internal class BindTrueFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
