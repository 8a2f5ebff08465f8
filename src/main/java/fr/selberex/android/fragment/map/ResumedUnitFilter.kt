/*
 * Wraps a flow of Unit values so each passes through ResumedUnitFilterCollector, which lets it
 * reach the downstream collector only while the fragment is resumed.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumedUnitFilter(
    private val upstream: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            collector = ResumedUnitFilterCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
