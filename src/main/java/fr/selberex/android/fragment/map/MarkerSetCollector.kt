package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import mb.l_2

internal class MarkerSetCollector(
    private val downstream: FlowCollector<Set<MarkerModel>>,
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        downstream.emit(l_2.K0(value))
    }
}
