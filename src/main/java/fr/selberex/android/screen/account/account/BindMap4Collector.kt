/*
 * Emits AccountEvent.ErrorEvent for every upstream TicketingResult, whatever it holds; a value of
 * any other type fails the cast.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import app.ticketing.TicketingResult

class BindMap4Collector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as TicketingResult).let {
            collector.emit(AccountViewModel.AccountEvent.ErrorEvent)
        }
    }
}
