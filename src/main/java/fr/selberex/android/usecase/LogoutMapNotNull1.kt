/*
 * Maps each service list in the source flow to an execution code, deactivating the card only when
 * the data passes validation.
 */
package fr.selberex.android.usecase

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutMapNotNull1(
    private val source: Flow<ServiceListReturnedData>,
    private val accountUseCase: AccountUseCase
) : Flow<HceRepository.ExecutionCode> {
    /**
     * Each collect builds a new collector and reruns the whole mapping.
     */
    override suspend fun collect(collector: FlowCollector<HceRepository.ExecutionCode>) = source.collect(
        LogoutMapNotNull1Collector(collector,
            accountUseCase)
    )
}
