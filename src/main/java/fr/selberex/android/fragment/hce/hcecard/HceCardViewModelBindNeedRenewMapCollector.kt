package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.extension.isTrue
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true only when the first ticket cell exists and needs renewal.
 */
public class HceCardViewModelBindNeedRenewMapCollector(
  public val downstream: FlowCollector<Boolean>,
) : FlowCollector<List<HceTicketCellViewModel>> {
  override suspend fun emit(value: List<HceTicketCellViewModel>) {
    // An empty list or a null needRenew both emit false.
    downstream.emit(value.firstOrNull()?.needRenew.isTrue())
  }
}
