/*
 * Flow wrapper that routes each upstream value through a JourneyModelCollector, so downstream
 * receives the journey's polyline lists.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyModelFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OldMapViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(JourneyModelCollector(collector, viewModel))
    }
}
