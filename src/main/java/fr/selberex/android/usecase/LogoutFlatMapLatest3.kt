/*
 * Forwards every item of the hceRepository's unlockCard flow to the collector; the disable-card
 * result passed in is ignored.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import fr.selberex.common.model.ApiResult

class LogoutFlatMapLatest3(
    private val accountUseCase: AccountUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, disableCardResult: ApiResult<*>) {
        collector.emitAll(accountUseCase.hceRepository.unlockCard())
    }
}
