/*
 * Produces ConnectionViewModel_AssistedFactory objects: the constructor keeps one
 * NetworkRepositoryInterface source, and get() hands that same object to newInstance, which
 * constructs a new factory holding it.
 */
package fr.selberex.android.fragment.connection;

import fr.selberex.android.repository.network.NetworkRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ConnectionViewModel_AssistedFactory_Factory implements b_2<ConnectionViewModel_AssistedFactory> {
  /**
   * Assigned once in the constructor, so successive get() calls all share this object.
   */
  private a_2<NetworkRepositoryInterface> repositoryProvider;

  public ConnectionViewModel_AssistedFactory_Factory(
      a_2<NetworkRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectionViewModel_AssistedFactory get() {
    // Passes the repositoryProvider set by the constructor, unresolved.
    return newInstance(repositoryProvider);
  }

  /**
   * Usable without an instance of this class; every call builds a separate factory from the given
   * source.
   */
  public static ConnectionViewModel_AssistedFactory newInstance(
      a_2<NetworkRepositoryInterface> repositoryProvider) {
    return new ConnectionViewModel_AssistedFactory(repositoryProvider);
  }
}
