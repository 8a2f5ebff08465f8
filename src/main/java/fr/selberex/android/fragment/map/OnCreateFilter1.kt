package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer les valeurs que lorsque routeViewModel est actif.
 */
class OnCreateFilter1(
    private val upstream: Flow<Any?>,
    private val fragment: OldMapFragment
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The check runs for each item at emit time, so items arriving while inactive are dropped,
        // not buffered.
        upstream.collect { newItem ->
            if (fragment.routeViewModel.isActive()) {
                collector.emit(newItem)
            }
        }
    }
}
