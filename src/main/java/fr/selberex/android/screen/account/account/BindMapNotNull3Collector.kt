package fr.selberex.android.screen.account.account

import fr.selberex.android.model.federation.TicketingSupport
import kotlinx.coroutines.flow.FlowCollector
import support.TicketingSupportItem

/**
 * Sorts the emitted `List<TicketingSupport>`, wraps each support in a [TicketingSupportItem] together
 * with the view model's reference date, sorts the items and forwards them downstream.
 */
class BindMapNotNull3Collector(
  private val downstream: FlowCollector<Any?>,
  private val viewModel: AccountViewModel,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The unchecked cast only checks that the value is a List; elements that are not
    // TicketingSupport fail later inside the comparator.
    val sortedSupports = (value as List<TicketingSupport>)
        .sortedWith(AccountViewModel.TicketingSupportSizeComparator())
    // The reference date is read per support, so items in one list can differ if it changes during
    // the mapping; the second sort then orders the items, with the first sort fixing the order
    // among items it ranks equal, since sortedWith is stable.
    val `it` = sortedSupports.map { support ->
        TicketingSupportItem(support, viewModel.getReferenceDate())
    }.sortedWith(AccountViewModel.TicketingSupportSorter())
      downstream.emit(`it`)
  }
}
