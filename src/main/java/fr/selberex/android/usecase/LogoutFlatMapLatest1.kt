/*
 * Forwards every item of the repository's logout flow to the collector; the Boolean value is
 * ignored.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LogoutFlatMapLatest1(
    private val accountUseCase: AccountUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        collector.emitAll(accountUseCase.accountRepository.logout())
    }
}
