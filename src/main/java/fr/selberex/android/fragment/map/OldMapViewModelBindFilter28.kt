/*
 * Filters an upstream flow lazily by sending every collection through an
 * OldMapViewModelBindFilter28Collector.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter28(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    ) {
        // Each collect call subscribes to upstream anew.
        upstream.collect(OldMapViewModelBindFilter28Collector(collector))
    }
}
