/*
 * Swaps each incoming value, which goes unused, for the account DAO's user info flow, read with
 * needUpdate set to false.
 */
package fr.selberex.android.usecase

import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpecialFlatMapLatest(
  private val accountUseCase: AccountUseCase,
) {
  suspend operator fun invoke(
    collector: FlowCollector<UserInfoRest?>,
    value: UserInfoRest?,
  ) {
    val needUpdate = false
    // Suspends until the DAO flow completes, passing on each of its values in order.
    collector.emitAll(
      accountUseCase.accountDao.userInfoFlow(needUpdate),
    )
  }
}
