/*
 * Maps each Boolean to a drawable resource id, home_ticket_notif when true and home_ticket when
 * false, and emits it downstream.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class OnResumeCollector(private val collector: FlowCollector<Int>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(if (value) R.drawable.home_ticket_notif else R.drawable.home_ticket)
    }
}
