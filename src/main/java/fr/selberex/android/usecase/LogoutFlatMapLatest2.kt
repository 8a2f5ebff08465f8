/*
 * Forwards every item of the repository's logout flow for the given public key to the collector.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LogoutFlatMapLatest2(
    private val accountUseCase: AccountUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, publicKey: String) {
        collector.emitAll(accountUseCase.accountRepository.logout(publicKey))
    }
}
