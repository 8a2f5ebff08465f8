package fr.selberex.android.screen.distribution.hce.wallet

import fr.selberex.android.repository.hce.HceRepository

/** Forwards a value to [downstream] only when it is the generic error code. */
public class OnCreateSupportInlinedGenericErrorFilterCollector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
) : kotlinx.coroutines.flow.FlowCollector<Int> {
  public override suspend fun emit(value: Int) {
    // Exact equality on the code; success and any other codes are dropped, so an upstream that
    // only succeeds emits nothing downstream.
    if (value == HceRepository.ExecutionCode.GENERIC_ERROR.code) {
        downstream.emit(value)
    }
  }
}
