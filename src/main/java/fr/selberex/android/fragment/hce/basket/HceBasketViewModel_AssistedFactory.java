/*
 * Creates HceBasketViewModel instances from three stored holders for the HCE, product-localization
 * and network repositories, fetching each repository only when a(...) runs.
 */
package fr.selberex.android.fragment.hce.basket;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

public final class HceBasketViewModel_AssistedFactory implements b_2<HceBasketViewModel> {
  private final a_2<HceRepositoryInterface> hceRepositoryProvider;

  private final a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  private final a_2<NetworkRepositoryInterface> networkRepositoryProvider;

  /**
   * Package-private, so instances come from code in this package, such as
   * HceBasketViewModel_AssistedFactory_Factory.newInstance.
   */
  HceBasketViewModel_AssistedFactory(a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public HceBasketViewModel a(f0_2 handle) {
    // Calls get() on the three holders in HCE, localization, network order, the same order they
    // are passed to the HceBasketViewModel constructor.
    return new HceBasketViewModel(hceRepositoryProvider.get(), productLocalizationRepositoryProvider.get(), networkRepositoryProvider.get());
  }
}
