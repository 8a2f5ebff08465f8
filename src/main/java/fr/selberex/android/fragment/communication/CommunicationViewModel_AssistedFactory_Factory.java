/*
 * Produces CommunicationViewModel_AssistedFactory objects: the constructor keeps one
 * CommunicationRepositoryInterface source, and each get() call forwards it to newInstance, which
 * builds a new factory around it.
 */
package fr.selberex.android.fragment.communication;

import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class CommunicationViewModel_AssistedFactory_Factory implements b_2<CommunicationViewModel_AssistedFactory> {
  /**
   * Set only by the constructor and never changed here, so all factories made by one instance
   * receive the identical object.
   */
  private a_2<CommunicationRepositoryInterface> repositoryProvider;

  public CommunicationViewModel_AssistedFactory_Factory(
      a_2<CommunicationRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommunicationViewModel_AssistedFactory get() {
    // Passes the repositoryProvider set by the constructor, unresolved.
    return newInstance(repositoryProvider);
  }

  /**
   * Static and independent of the stored field; callers may pass any source, and each call creates
   * a new factory.
   */
  public static CommunicationViewModel_AssistedFactory newInstance(
      a_2<CommunicationRepositoryInterface> repositoryProvider) {
    return new CommunicationViewModel_AssistedFactory(repositoryProvider);
  }
}
