/*
 * Builds ConnectionViewModel objects from a stored provider, asking it for a
 * NetworkRepositoryInterface every time a view model is built.
 */
package fr.selberex.android.fragment.connection;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.network.NetworkRepositoryInterface;

import hb.a_2;

public final class ConnectionViewModel_AssistedFactory implements b_2<ConnectionViewModel> {
  private final a_2<NetworkRepositoryInterface> repositoryProvider;

  ConnectionViewModel_AssistedFactory(a_2<NetworkRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The handle argument goes unused, so only the repository reaches the view model.
   */
  @Override
  public ConnectionViewModel a(SavedStateHandle handle) {
    return new ConnectionViewModel(repositoryProvider.get());
  }
}
