package fr.selberex.android.screen.distribution.rce.payment

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Switches each upstream result to the flow updating the order status to `ProcessingPayment`.
 */
class InitPaymentFlatMapLatest1(private val viewModel: RCEPaymentViewModel) {
  /**
   * The incoming result is ignored; each call emits everything the status update flow yields, and
   * returns only once it completes.
   */
  suspend operator fun invoke(
      collector: FlowCollector<Any?>,
      it: ApiResult<*>
  ) = collector.emitAll(viewModel.statusUpdater.updateStatus(NewStatus.ProcessingPayment))
}
