/*
 * Supplies HistoriqueViewModel_AssistedFactory objects from providers of the session repository,
 * RCE and an Android Context. The constructor stores the providers once, and get forwards them
 * through the static newInstance without calling them.
 */
package fr.selberex.android.passeasy.presentation.models.historique;

import android.content.Context;

import eu.zensarel.rceandroidlibrary.RCE;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;

import provider.Provider;

import factory.Factory;

public final class HistoriqueViewModel_AssistedFactory_Factory implements Factory<HistoriqueViewModel_AssistedFactory> {
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<RCE> rceProvider;

  private Provider<Context> contextProvider;

  public HistoriqueViewModel_AssistedFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RCE> rceProvider,
      Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceProvider = rceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new assisted factory on each call, while the providers themselves are reused rather
   * than replaced.
   */
  @Override
  public HistoriqueViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider, rceProvider, contextProvider);
  }

  /**
   * The parameter order (session, RCE, Context) follows the assisted factory's constructor.
   */
  public static HistoriqueViewModel_AssistedFactory newInstance(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<RCE> rceProvider,
      Provider<Context> contextProvider) {
    return new HistoriqueViewModel_AssistedFactory(sessionRepositoryProvider, rceProvider, contextProvider);
  }
}
