package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A fresh collector is made for each collect call, so each collection filters the upstream
 * independently with the same index.
 */
class GarneTiaNotIndexFilter(
    private val upstream: Flow<Any?>,
    private val index: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GarneTiaNotIndexFilterCollector(collector, index))
    }
}
