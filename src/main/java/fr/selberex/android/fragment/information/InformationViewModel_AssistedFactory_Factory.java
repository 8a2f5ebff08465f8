/*
 * Builds an InformationViewModel_AssistedFactory from one stored a_2 handle for
 * InfoTrafficRepositoryInterface. get(), the b_2 override, delegates to the static newInstance,
 * which calls that type's constructor directly.
 */
package fr.selberex.android.fragment.information;

import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * The constructor sets the provider field, and get() hands it on unresolved.
 */
public final class InformationViewModel_AssistedFactory_Factory implements b_2<InformationViewModel_AssistedFactory> {
  private a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  public InformationViewModel_AssistedFactory_Factory(
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider) {
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
  }

  @Override
  public InformationViewModel_AssistedFactory get() {
    return newInstance(infoTrafficRepositoryProvider);
  }

  /**
   * Each call runs new, so two get() calls yield two distinct factories that share the same
   * handle.
   */
  public static InformationViewModel_AssistedFactory newInstance(
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider) {
    return new InformationViewModel_AssistedFactory(infoTrafficRepositoryProvider);
  }
}
