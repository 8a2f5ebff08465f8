/*
 * Chooses a ticket icon drawable resource ID for each notification flag, one ID per upstream
 * value.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: notification flag -> ticket icon drawable. */
private class BindMap6(
    upstream: Flow<Boolean>,
) : Flow<Int> {
    private val upstream = upstream
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { value -> value as Boolean
            // For example, true emits R.drawable.home_ticket_notif and false emits
            // R.drawable.home_ticket.
            collector.emit(if (value) R.drawable.home_ticket_notif
                           else R.drawable.home_ticket)
        }
    }
}
