/*
 * Wraps a Unit flow; each collect call builds a fresh _BindFilter_22_Collector around the caller's
 * collector, so the model is consulted on every emission.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_22(
    private val upstream: Flow<Unit>,
    private val model: OldMapViewModel
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            _BindFilter_22_Collector(
                collector,
                model,
                )
            )
    }
}
