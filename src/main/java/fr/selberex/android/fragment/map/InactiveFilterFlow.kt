/*
 * Wraps a source flow so each collection passes values on only while the view model's active state
 * is inactive.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InactiveFilterFlow(private val source: Flow<Any?>, private val viewModel: OldMapViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(InactiveFilterCollector(collector, viewModel))
    }
}
