/*
 * Wraps a flow of ticket-cell lists as a Boolean flow, emitting one renew flag per list through
 * the matching collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNeedRenewMap(private val upstream: Flow<List<HceTicketCellViewModel>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapViewModelNeedRenewMapCollector(collector))
    }
}
