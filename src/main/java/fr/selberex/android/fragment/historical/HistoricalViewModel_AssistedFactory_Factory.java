/*
 * Supplies Dagger with a HistoricalViewModel_AssistedFactory that holds a history repository
 * provider and a journey repository provider. The constructor stores both, and each get() forwards
 * them to newInstance, which builds a new factory every time.
 */
package fr.selberex.android.fragment.historical;

import dagger.internal.Factory;

import fr.selberex.android.repository.history.HistoryRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoricalViewModel_AssistedFactory_Factory implements Factory<HistoricalViewModel_AssistedFactory> {
  private Provider<HistoryRepositoryInterface> historyRepositoryProvider;

  private Provider<JourneyRepositoryInterface> journeyRepositoryProvider;

  public HistoricalViewModel_AssistedFactory_Factory(
      Provider<HistoryRepositoryInterface> historyRepositoryProvider,
      Provider<JourneyRepositoryInterface> journeyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
  }

  // There is no caching: repeated calls return distinct factories that share the same two stored
  // providers.
  @Override
  public HistoricalViewModel_AssistedFactory get() {
    return newInstance(historyRepositoryProvider, journeyRepositoryProvider);
  }

  // Callable without a Factory instance. The providers are handed over unresolved, so no
  // repository is created here.
  public static HistoricalViewModel_AssistedFactory newInstance(
      Provider<HistoryRepositoryInterface> historyRepositoryProvider,
      Provider<JourneyRepositoryInterface> journeyRepositoryProvider) {
    return new HistoricalViewModel_AssistedFactory(historyRepositoryProvider, journeyRepositoryProvider);
  }
}
