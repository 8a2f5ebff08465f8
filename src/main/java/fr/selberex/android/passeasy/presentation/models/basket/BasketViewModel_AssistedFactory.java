/*
 * Builds BasketViewModel instances from stored providers for a session repository, a network
 * repository and an RCE repository. Each create call asks all three providers for a value and
 * passes them, in that order, to the ViewModel constructor.
 */
package fr.selberex.android.passeasy.presentation.models.basket;

import androidx.lifecycle.SavedStateHandle;

import viewmodel.AssistedFactory;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import provider.Provider;

public final class BasketViewModel_AssistedFactory implements AssistedFactory<BasketViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<NetworkRepositoryInterface> networkRepositoryProvider;

  private final Provider<RceRepositoryInterface> rceRepositoryProvider;

  BasketViewModel_AssistedFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
  }

  /**
   * Ignores the SavedStateHandle argument, so the ViewModel gets no saved state. Whether repeated
   * calls share repository objects depends entirely on the providers.
   */
  @Override
  public BasketViewModel create(@SuppressWarnings("unused") SavedStateHandle extras) {
    return new BasketViewModel(sessionRepositoryProvider.get(), networkRepositoryProvider.get(), rceRepositoryProvider.get());
  }
}
