package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** flatMapLatest step: chooses the next flow from the statuses of the returned services. */
public class OnCreateSupportInlinedFlatMapLatest4(
  private val viewModel: HceWalletCardViewModel,
) {
  public suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
      append: ServiceListReturnedData) {
    val serviceList = append.serviceList
    // Status 0 or 1 runs the services, status 2 counts as success, otherwise nothing is emitted.
    collector.emitAll(when {
        serviceList.any { it.status == 0 || it.status == 1 } -> this@OnCreateSupportInlinedFlatMapLatest4.viewModel.hceRepository.executeServices()
        serviceList.any { it.status == 2 } -> flowOf(HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.code)
        else -> flowOf<Int>()
    })
  }
}
