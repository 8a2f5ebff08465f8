/*
 * Flow that, on every collect, wraps the downstream collector in CenterEventCollector and collects
 * the source through it, so the login check runs once per value during collection.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CenterEventFilter(
    private val source: Flow<Any>,
    private val model: MapViewModel,
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ) {
        source.collect(
            CenterEventCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
