package fr.selberex.android.screen.distribution.hce.wallet

/** Filter on the upstream codes: only the generic error code passes. */
public class OnCreateSupportInlinedGenericErrorFilter(
  internal val upstream: kotlinx.coroutines.flow.Flow<Int>,
) : kotlinx.coroutines.flow.Flow<Int> {
  /**
   * Cold wrapper: nothing runs until collected, and every collector re-collects upstream with its
   * own forwarding collector.
   */
  public override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
    upstream.collect(
        OnCreateSupportInlinedGenericErrorFilterCollector(downstream = collector)
    )
  }
}
