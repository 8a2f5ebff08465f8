/*
 * Produces a PreHomeViewModel_AssistedFactory from one stored a_2 wrapper for the communication
 * repository. get and the static newInstance share one construction path, and the wrapper reaches
 * the new factory as it was received, without a repository being taken from it.
 */
package fr.selberex.android.fragment.prehome;

import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class PreHomeViewModel_AssistedFactory_Factory implements b_2<PreHomeViewModel_AssistedFactory> {
  private a_2<CommunicationRepositoryInterface> communicationRepositoryProvider;

  public PreHomeViewModel_AssistedFactory_Factory(
      a_2<CommunicationRepositoryInterface> communicationRepositoryProvider) {
    this.communicationRepositoryProvider = communicationRepositoryProvider;
  }

  @Override
  public PreHomeViewModel_AssistedFactory get() {
    return newInstance(communicationRepositoryProvider);
  }

  /**
   * Being static, this builds the factory from any wrapper a caller supplies, without an instance
   * of this class or its stored field.
   */
  public static PreHomeViewModel_AssistedFactory newInstance(
      a_2<CommunicationRepositoryInterface> communicationRepositoryProvider) {
    return new PreHomeViewModel_AssistedFactory(communicationRepositoryProvider);
  }
}
