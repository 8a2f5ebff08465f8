package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import app.ticketing.TicketingResult

/**
 * Emits the list carried by a [TicketingResult.TicketingSuccess]; other results, or a missing list,
 * emit nothing.
 */
class BindAddressesMapNotNullCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any other TicketingResult subtype maps to null; a non-TicketingResult value throws on the
    // cast.
    val addresses = (value as TicketingResult).let { result ->
        if (result is TicketingResult.TicketingSuccess) {
          result.adresses
        } else null
    }
      // A null list from a success is dropped as well, so downstream only ever sees present lists.
      if (addresses != null) {
        downstream.emit(addresses)
      }
  }
}
