/*
 * Produces HceBasketViewModel_AssistedFactory objects from three handles for the HCE, product
 * localization and network repositories. The constructor stores them, and every get() call passes
 * them, unchanged and in the same order, through newInstance into a newly created factory.
 */
package fr.selberex.android.fragment.hce.basket;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class HceBasketViewModel_AssistedFactory_Factory implements b_2<HceBasketViewModel_AssistedFactory> {
  /**
   * The three fields are assigned only in the constructor, so every factory created by one
   * instance receives the same handles.
   */
  private a_2<HceRepositoryInterface> hceRepositoryProvider;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  private a_2<NetworkRepositoryInterface> networkRepositoryProvider;

  public HceBasketViewModel_AssistedFactory_Factory(
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public HceBasketViewModel_AssistedFactory get() {
    // Creates a fresh factory on each call; the handles are passed along without being used here,
    // so no repository is obtained at this point.
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider, networkRepositoryProvider);
  }

  public static HceBasketViewModel_AssistedFactory newInstance(
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider) {
    return new HceBasketViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider, networkRepositoryProvider);
  }
}
