/*
 * Creates BuyTicketsHCEViewModel_AssistedFactory objects from four handles for the keyCloack,
 * network, HCE and product-localization repositories. The constructor keeps them, and get()
 * forwards them through newInstance into a new factory each time it is called.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class BuyTicketsHCEViewModel_AssistedFactory_Factory implements b_2<BuyTicketsHCEViewModel_AssistedFactory> {
  /**
   * Fields are written once in the constructor and read only by get(); no null checks are made, so
   * a null handle is stored and later passed on unchanged.
   */
  private a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private a_2<NetworkRepositoryInterface> networkRepositoryProvider;

  private a_2<HceRepositoryInterface> hceRepositoryProvider;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public BuyTicketsHCEViewModel_AssistedFactory_Factory(
      a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider,
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public BuyTicketsHCEViewModel_AssistedFactory get() {
    // Arguments follow newInstance's order (keyCloack, network, hce, productLocalization), which
    // differs from the basket factory's order; the distinct type arguments make a misordered call
    // a compile error.
    return newInstance(keyCloackRepositoryProvider, networkRepositoryProvider, hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  public static BuyTicketsHCEViewModel_AssistedFactory newInstance(
      a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider,
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    // Each call allocates a new factory, so a caller needing one shared factory must keep the
    // returned object itself.
    return new BuyTicketsHCEViewModel_AssistedFactory(keyCloackRepositoryProvider, networkRepositoryProvider, hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
