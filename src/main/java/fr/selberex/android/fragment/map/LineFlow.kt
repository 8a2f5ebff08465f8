/*
 * Flow wrapper that runs the upstream flow through a LineCollector, turning each tick into the
 * currently selected line.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LineFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OldMapViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LineCollector(collector, viewModel))
    }
}
