/*
 * Wraps a flow and forwards camera updates only while the fragment's cameraListener is non-null.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer les valeurs que si cameraListener est défini.
 */
class OnCreateFilter3(
    private val upstream: Flow<Any?>,
    private val fragment: OldMapFragment
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The check runs for each item, so updates emitted while the listener is null are dropped,
        // not buffered.
        upstream.collect { cameraUpdate ->
            if (fragment.cameraListener != null) {
                collector.emit(cameraUpdate)
            }
        }
    }
}
