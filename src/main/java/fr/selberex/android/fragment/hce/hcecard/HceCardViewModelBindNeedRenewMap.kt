package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each ticket cell list of the upstream flow to whether its first ticket needs renewal.
 */
class HceCardViewModelBindNeedRenewMap(val upstream: Flow<List<HceTicketCellViewModel>>) :
    Flow<Boolean> {
  /**
   * Emits one Boolean per upstream list, including repeated equal values.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Only the first cell decides the result; later cells are never inspected.
    upstream.collect(HceCardViewModelBindNeedRenewMapCollector(collector))
  }
}
