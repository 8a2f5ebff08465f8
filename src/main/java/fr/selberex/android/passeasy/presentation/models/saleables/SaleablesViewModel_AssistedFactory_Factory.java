/*
 * Builds SaleablesViewModel_AssistedFactory objects from two a_2 values held since construction.
 * get() delegates to the static newInstance, which passes both a_2 objects themselves to the new
 * object rather than their get() results, so anything they yield is obtained later by that object,
 * not here.
 */
package fr.selberex.android.passeasy.presentation.models.saleables;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class SaleablesViewModel_AssistedFactory_Factory implements b_2<SaleablesViewModel_AssistedFactory> {
  /**
   * Set by the constructor; get passes it on without calling it.
   */
  private a_2<SessionRepository> sessionRepositoryProvider;

  private a_2<RceRepositoryInterface> rceRepositoryProvider;

  public SaleablesViewModel_AssistedFactory_Factory(
      a_2<SessionRepository> sessionRepositoryProvider,
      a_2<RceRepositoryInterface> rceRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
  }

  @Override
  public SaleablesViewModel_AssistedFactory get() {
    // Each call constructs a fresh object and nothing is cached; null fields are passed through
    // here without error.
    return newInstance(sessionRepositoryProvider, rceRepositoryProvider);
  }

  public static SaleablesViewModel_AssistedFactory newInstance(
      a_2<SessionRepository> sessionRepositoryProvider,
      a_2<RceRepositoryInterface> rceRepositoryProvider) {
    return new SaleablesViewModel_AssistedFactory(sessionRepositoryProvider, rceRepositoryProvider);
  }
}
