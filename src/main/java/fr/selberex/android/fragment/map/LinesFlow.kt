/*
 * Flow wrapper that passes each upstream list of lines through a LinesCollector, so downstream
 * sees only each list's first line.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LinesFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OldMapViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LinesCollector(collector, viewModel))
    }
}
