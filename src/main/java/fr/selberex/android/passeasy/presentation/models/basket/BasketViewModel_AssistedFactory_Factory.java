/*
 * Supplies BasketViewModel_AssistedFactory objects built from three providers, for the session,
 * network and RCE repositories. The constructor keeps the providers, get forwards them to the
 * static newInstance, and newInstance hands them on in the same order without calling any of them.
 */
package fr.selberex.android.passeasy.presentation.models.basket;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import provider.Provider;

import factory.Factory;

public final class BasketViewModel_AssistedFactory_Factory implements Factory<BasketViewModel_AssistedFactory> {
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<NetworkRepositoryInterface> networkRepositoryProvider;

  private Provider<RceRepositoryInterface> rceRepositoryProvider;

  public BasketViewModel_AssistedFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
  }

  /**
   * A fresh assisted factory comes back on every call, and all of them share the three providers
   * stored at construction.
   */
  @Override
  public BasketViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider, networkRepositoryProvider, rceRepositoryProvider);
  }

  /**
   * Usable without an instance of this factory, since it only wraps the given providers.
   */
  public static BasketViewModel_AssistedFactory newInstance(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider) {
    return new BasketViewModel_AssistedFactory(sessionRepositoryProvider, networkRepositoryProvider, rceRepositoryProvider);
  }
}
