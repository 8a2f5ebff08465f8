/*
 * Creates BuyTicketsHCEViewModel instances from four stored holders, for the KeyCloack, network,
 * HCE and product-localization repositories; each a(...) call fetches all four through get() and
 * passes them straight to the view model constructor.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

public final class BuyTicketsHCEViewModel_AssistedFactory implements b_2<BuyTicketsHCEViewModel> {
  private final a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private final a_2<NetworkRepositoryInterface> networkRepositoryProvider;

  private final a_2<HceRepositoryInterface> hceRepositoryProvider;

  private final a_2<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  /**
   * Package-private; BuyTicketsHCEViewModel_AssistedFactory_Factory.newInstance calls it with the
   * holders in this same order.
   */
  BuyTicketsHCEViewModel_AssistedFactory(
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
  public BuyTicketsHCEViewModel a(f0_2 handle) {
    // Holders are read in field order, KeyCloack first and product localization last; unlike the
    // HCE basket factory, HCE comes third here, so argument positions differ between the two view
    // models.
    return new BuyTicketsHCEViewModel(keyCloackRepositoryProvider.get(), networkRepositoryProvider.get(), hceRepositoryProvider.get(), productLocalizationRepositoryProvider.get());
  }
}
