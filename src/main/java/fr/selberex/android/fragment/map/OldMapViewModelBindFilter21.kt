/*
 * Wraps a Unit flow, routing each upstream emission through _BindFilter_21_Collector, which
 * decides whether it reaches the caller of collect.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_21(
    private val upstream: Flow<Unit>,
    private val model: OldMapViewModel
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            _BindFilter_21_Collector(
                collector,
                model,
                )
            )
    }
}
