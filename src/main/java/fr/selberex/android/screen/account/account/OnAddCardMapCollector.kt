package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class OnAddCardMapCollector(
  private val collector: FlowCollector<Unit>,
  private val viewModel: AccountViewModel,
) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    // choosing the cards event from the local loading state
    val cardsToLoad =
      when {
        // Loading is checked first, so it wins over the upstream value and the clubeo feature
        // flag.
        viewModel.uiState.value is AccountViewModel.AccountEvent.Loading -> {
          viewModel.loadingCards()
        }
        // no recent documents and clubeo enabled
        value && viewModel.clubeoFeature.isEnabled() -> {
          viewModel.clubeoCards()
        }
        else -> {
          viewModel.defaultCards()
        }
      }
    // The cards event is emitted before downstream gets Unit, so downstream runs after the cards
    // were requested.
    cardsToLoad.emit(Unit)
    collector.emit(Unit)
  }
}
