/*
 * Turns each service list into one execution code, from card deactivation when the data is valid.
 */
package fr.selberex.android.usecase

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import validation.DataValidator

class LogoutMapNotNull1Collector(
    private val collector: FlowCollector<HceRepository.ExecutionCode>,
    private val accountUseCase: AccountUseCase
) : FlowCollector<ServiceListReturnedData> {
    /**
     * Invalid data makes takeIf null and skips deactivateCard; first then waits for one code and
     * throws if that flow ends empty.
     */
    override suspend fun emit(it: ServiceListReturnedData) {
        // Without a card to deactivate the operation counts as successful
        val code = accountUseCase.hceRepositoryApi
            .takeIf { _ -> DataValidator.isValid(it) }
            ?.deactivateCard(false)
            ?.first()
            ?: HceRepository.ExecutionCode.SUCCESSFUL_OPERATION
        collector.emit(code)
    }
}
