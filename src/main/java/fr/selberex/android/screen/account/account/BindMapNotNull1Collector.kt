package fr.selberex.android.screen.account.account

import fr.selberex.android.screen.account.account.AccountViewModel.AccountEvent
import fr.selberex.android.screen.account.account.AccountViewModel.FederatedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [FederatedState] to an [AccountEvent]: [FederatedState.NO_ACCOUNT] → [AccountEvent.ErrorType],
 * [FederatedState.ERROR] → [AccountEvent.ErrorEvent]; any other state maps to `null` and is not emitted.
 */
class BindMapNotNull1Collector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any value that is not a FederatedState, null included, throws here rather than being
    // dropped.
    val state = value as FederatedState
    // Only NO_ACCOUNT and ERROR become events; every other state yields null, so a new state added
    // to the enum emits nothing until it gets a branch.
    val `it`: AccountEvent? = when (state) {
      FederatedState.NO_ACCOUNT -> AccountEvent.ErrorType
      FederatedState.ERROR -> AccountEvent.ErrorEvent
      else -> null
    }
    // Skipping null keeps the downstream free of empty events, matching mapNotNull.
    if (`it` != null) {
      downstream.emit(`it`)
    }
  }
}
