/*
 * Builds HistoriqueViewModel instances from providers for a session repository, an RCE object and
 * an Android Context. The providers are kept from construction and each is queried once per create
 * call.
 */
package fr.selberex.android.passeasy.presentation.models.historique;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import viewmodel.AssistedFactory;

import eu.zensarel.rceandroidlibrary.RCE;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;

import provider.Provider;

public final class HistoriqueViewModel_AssistedFactory implements AssistedFactory<HistoriqueViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RCE> rceProvider;

  private final Provider<Context> contextProvider;

  HistoriqueViewModel_AssistedFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RCE> rceProvider, Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceProvider = rceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The SavedStateHandle goes unused. Values are taken from the providers left to right, matching
   * the order of the ViewModel constructor's parameters.
   */
  @Override
  public HistoriqueViewModel create(
      @SuppressWarnings("unused") SavedStateHandle extras) {
    return new HistoriqueViewModel(sessionRepositoryProvider.get(), rceProvider.get(), contextProvider.get());
  }
}
