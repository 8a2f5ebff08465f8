/*
 * Builds CommunicationViewModel objects from a stored provider, fetching a
 * CommunicationRepositoryInterface from it on each build so the view model gets its repository at
 * creation time.
 */
package fr.selberex.android.fragment.communication;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;

import hb.a_2;

public final class CommunicationViewModel_AssistedFactory implements b_2<CommunicationViewModel> {
  private final a_2<CommunicationRepositoryInterface> repositoryProvider;

  CommunicationViewModel_AssistedFactory(
      a_2<CommunicationRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The saved-state handle is ignored, so the view model receives only the repository.
   */
  @Override
  public CommunicationViewModel a(SavedStateHandle handle) {
    return new CommunicationViewModel(repositoryProvider.get());
  }
}
