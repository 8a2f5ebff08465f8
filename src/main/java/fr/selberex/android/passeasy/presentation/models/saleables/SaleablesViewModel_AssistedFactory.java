/*
 * Builds SaleablesViewModel instances on request. It holds two objects from which a session
 * repository and an Rce repository are fetched at the moment each view model is made.
 */
package fr.selberex.android.passeasy.presentation.models.saleables;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import hb.a_2;

public final class SaleablesViewModel_AssistedFactory implements b_2<SaleablesViewModel> {
  private final a_2<SessionRepository> sessionRepositoryProvider;

  private final a_2<RceRepositoryInterface> rceRepositoryProvider;

  SaleablesViewModel_AssistedFactory(a_2<SessionRepository> sessionRepositoryProvider,
      a_2<RceRepositoryInterface> rceRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
  }

  @Override
  public SaleablesViewModel a(f0_2 handle) {
    // get() is called on both fields at every call, so each call returns a new view model built
    // from whatever those objects give at that moment.
    return new SaleablesViewModel(sessionRepositoryProvider.get(), rceRepositoryProvider.get());
  }
}
