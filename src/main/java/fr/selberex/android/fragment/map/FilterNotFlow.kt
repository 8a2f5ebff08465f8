package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops upstream emissions while the current selection is [MapContract.MapSelection.None].
 *
 * @see FilterNotCollector
 */
class FilterNotFlow(
    private val upstream: Flow<Any>,
    private val viewModel: OldMapViewModel,
) : Flow<Any> {
    /**
     * Each collect call wraps a fresh FilterNotCollector, so this flow stays cold and rereads the
     * selection per value.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterNotCollector(collector, viewModel))
    }
}
