/*
 * Adapts a flow of marker lists into a flow of marker sets. Each collection wraps the downstream
 * collector in a new MarkerSetCollector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarkerSetFlow(
    private val source: Flow<List<MarkerModel>>,
) : Flow<Set<MarkerModel>> {
    override suspend fun collect(collector: FlowCollector<Set<MarkerModel>>) {
        source.collect(MarkerSetCollector(collector))
    }
}
