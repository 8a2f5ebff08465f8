/*
 * Produces HistoricalViewModel instances for Hilt from providers of the history and journey
 * repositories. It calls get on each provider during every create call.
 */
package fr.selberex.android.fragment.historical;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.history.HistoryRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoricalViewModel_AssistedFactory implements ViewModelAssistedFactory<HistoricalViewModel> {
  private final Provider<HistoryRepositoryInterface> historyRepository;

  private final Provider<JourneyRepositoryInterface> journeyRepository;

  HistoricalViewModel_AssistedFactory(Provider<HistoryRepositoryInterface> historyRepository,
      Provider<JourneyRepositoryInterface> journeyRepository) {
    this.historyRepository = historyRepository;
    this.journeyRepository = journeyRepository;
  }

  @Override
  public HistoricalViewModel create(SavedStateHandle savedStateHandle) {
    // The history repository comes first and the journey repository second, as the
    // HistoricalViewModel constructor takes them. The SavedStateHandle argument is dropped.
    return new HistoricalViewModel(historyRepository.get(), journeyRepository.get());
  }
}
