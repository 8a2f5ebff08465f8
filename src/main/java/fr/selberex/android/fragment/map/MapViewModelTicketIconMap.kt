/*
 * Wraps a Boolean flow as a flow of drawable resource IDs chosen by the icon collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelTicketIconMap(private val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MapViewModelTicketIconMapCollector(collector))
    }
}
