/*
 * Reports the renew flag of the first ticket cell only; later cells are ignored, and an empty list
 * passes null to isTrue.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isTrue
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelNeedRenewMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<HceTicketCellViewModel>> {
    override suspend fun emit(value: List<HceTicketCellViewModel>) = 
    downstream.emit( value.firstOrNull()?.needRenew.isTrue() )
}
