package fr.selberex.android.screen.distribution.hce.wallet

/** Filter on the upstream codes: values pass only while the account use case is not connected. */
public class OnCreateSupportInlinedFilter7(
  internal val upstream: kotlinx.coroutines.flow.Flow<Int>,
  private val viewModel: HceWalletCardViewModel,
) : kotlinx.coroutines.flow.Flow<Int> {
  /**
   * Each collect starts a fresh upstream collection with a new collector, so the connection check
   * is made per value, not once at collection start.
   */
  public override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
    upstream.collect(
        OnCreateSupportInlinedFilter7Collector(
            downstream = collector,
            viewModel = this@OnCreateSupportInlinedFilter7.viewModel
        )
    )
  }
}
