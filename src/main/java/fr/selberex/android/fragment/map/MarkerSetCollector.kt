/*
 * Converts each marker list to a set before forwarding it, so markers that are equal collapse into
 * one.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class MarkerSetCollector(
    private val downstream: FlowCollector<Set<MarkerModel>>,
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        downstream.emit(value.toSet())
    }
}
