/*
 * Builds ContractsViewModel instances on demand: the constructor stores a session repository
 * provider, and each call to a fetches one from it.
 */
package fr.selberex.android.fragment.rce.contracts;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;

import hb.a_2;

public final class ContractsViewModel_AssistedFactory implements b_2<ContractsViewModel> {
  private final a_2<SessionRepository> sessionRepositoryProvider;

  ContractsViewModel_AssistedFactory(
      a_2<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ContractsViewModel a(SavedStateHandle savedStateHandle) {
    // get() runs on the provider at every creation, so each view model receives whatever the
    // provider returns then.
    return new ContractsViewModel(sessionRepositoryProvider.get());
  }
}
