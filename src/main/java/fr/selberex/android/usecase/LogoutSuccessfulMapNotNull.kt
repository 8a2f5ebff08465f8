/*
 * Turns a flow of HceRepository execution codes into a flow of Booleans, one per code, via
 * LogoutSuccessfulMapNotNullCollector.
 */
package fr.selberex.android.usecase

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutSuccessfulMapNotNull(
    private val source: Flow<HceRepository.ExecutionCode>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(
        LogoutSuccessfulMapNotNullCollector(collector)
    )
}
