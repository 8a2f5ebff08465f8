/*
 * Produces a ContractsViewModel_AssistedFactory from one stored a_2 wrapper for the session
 * repository. Each get forwards that same wrapper through the static newInstance, so every factory
 * it builds shares one wrapper.
 */
package fr.selberex.android.fragment.rce.contracts;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;

import hb.a_2;

import ia.b_2;

public final class ContractsViewModel_AssistedFactory_Factory implements b_2<ContractsViewModel_AssistedFactory> {
  private a_2<SessionRepository> sessionRepositoryProvider;

  public ContractsViewModel_AssistedFactory_Factory(
      a_2<SessionRepository> sessionRepositoryProvider) {
    // Set only here; nothing in this class reassigns it afterwards.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ContractsViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider);
  }

  public static ContractsViewModel_AssistedFactory newInstance(
      a_2<SessionRepository> sessionRepositoryProvider) {
    return new ContractsViewModel_AssistedFactory(sessionRepositoryProvider);
  }
}
