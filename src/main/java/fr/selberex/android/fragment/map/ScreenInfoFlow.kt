/*
 * Flow wrapper that sends upstream screen info through a ScreenInfoCollector, so downstream
 * receives the selected markers on each update.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenInfoFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OldMapViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ScreenInfoCollector(collector, viewModel))
    }
}
