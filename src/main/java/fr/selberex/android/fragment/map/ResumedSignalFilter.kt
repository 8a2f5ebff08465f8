/*
 * Wraps a flow of Unit signals so each one passes through ResumedSignalFilterCollector, reaching
 * the downstream collector only while the map fragment is resumed.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumedSignalFilter(
    private val upstream: Flow<Unit>,
    private val fragment: MapFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            collector = ResumedSignalFilterCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
