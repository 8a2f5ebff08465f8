/*
 * Wraps a UseCaseState flow; each collect call collects the upstream again through a new
 * _BindFilter_26_Collector around the caller's collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_26(
    private val upstream: Flow<UseCaseState>
) : Flow<UseCaseState> {
    public override suspend fun collect(collector: FlowCollector<UseCaseState>) {
        upstream.collect(
            _BindFilter_26_Collector(
                collector,
                )
            )
    }
}
