/*
 * Wraps a flow of lists with _BindFilter_27_Collector so empty lists from upstream never reach the
 * collector given to collect.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_27(
    private val upstream: Flow<List<Any?>>
) : Flow<List<Any?>> {
    public override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        upstream.collect(
            _BindFilter_27_Collector(
                collector,
                )
            )
    }
}
