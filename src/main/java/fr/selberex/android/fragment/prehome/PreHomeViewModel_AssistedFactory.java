/*
 * Builds PreHomeViewModel instances on demand: the constructor stores a communication repository
 * provider, and each call to a fetches a repository from it.
 */
package fr.selberex.android.fragment.prehome;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;

import hb.a_2;

public final class PreHomeViewModel_AssistedFactory implements b_2<PreHomeViewModel> {
  private final a_2<CommunicationRepositoryInterface> communicationRepositoryProvider;

  PreHomeViewModel_AssistedFactory(
      a_2<CommunicationRepositoryInterface> communicationRepositoryProvider) {
    this.communicationRepositoryProvider = communicationRepositoryProvider;
  }

  @Override
  public PreHomeViewModel a(SavedStateHandle savedStateHandle) {
    // get() runs on the provider at every creation, so each view model receives whatever the
    // provider returns at that moment.
    return new PreHomeViewModel(communicationRepositoryProvider.get());
  }
}
