/*
 * Filters an upstream flow lazily by sending every collection through an
 * OldMapViewModelBindFilter4Collector.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter4(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    ) {
        // Each collect call subscribes to upstream anew.
        upstream.collect(OldMapViewModelBindFilter4Collector(collector))
    }
}
