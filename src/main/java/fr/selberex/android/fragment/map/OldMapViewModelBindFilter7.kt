/*
 * Filters an upstream flow lazily and hands the same model to each
 * OldMapViewModelBindFilter7Collector it creates per collection.
 */
package fr.selberex.android.fragment.map

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter7(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val model: OldMapViewModel,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    ) {
        // Each call subscribes anew.
        upstream.collect(OldMapViewModelBindFilter7Collector(collector, model))
    }
}
