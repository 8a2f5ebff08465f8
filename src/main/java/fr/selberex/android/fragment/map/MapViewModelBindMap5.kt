/*
 * Reduces each emitted list of ticket cells to a single Boolean, re-subscribing to the upstream on
 * every collect call.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelBindMap5(private val upstream: Flow<List<HceTicketCellViewModel>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapViewModelBindMap5Collector(collector))
    }
}
