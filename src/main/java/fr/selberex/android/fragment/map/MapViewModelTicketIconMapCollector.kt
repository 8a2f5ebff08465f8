/*
 * Maps true to the notification ticket icon and false to the plain ticket icon.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelTicketIconMapCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = downstream.emit(if (value) R.drawable.home_ticket_notif else R.drawable.home_ticket)
}
