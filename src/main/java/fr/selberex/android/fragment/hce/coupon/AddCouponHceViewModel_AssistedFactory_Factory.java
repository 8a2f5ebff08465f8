/*
 * Each call to get builds a new AddCouponHceViewModel_AssistedFactory from the three repository
 * providers held here. The constructor stores the providers, get passes them to the static
 * newInstance, and newInstance calls the assisted factory's constructor. No provider is asked for
 * a value here, so getting each repository is left to the assisted factory.
 */
package fr.selberex.android.fragment.hce.coupon;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Produces the assisted factory from the three provider fields that its constructor sets.
 */
public final class AddCouponHceViewModel_AssistedFactory_Factory implements Factory<AddCouponHceViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<NetworkRepositoryInterface> networkRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public AddCouponHceViewModel_AssistedFactory_Factory(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public AddCouponHceViewModel_AssistedFactory get() {
    // Passes the provider objects rather than their results. Each call creates a new assisted
    // factory, and all of them share the same three providers.
    return newInstance(hceRepositoryProvider, networkRepositoryProvider, productLocalizationRepositoryProvider);
  }

  public static AddCouponHceViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    // The argument order must match the assisted factory's constructor: HCE, then network, then
    // product localization.
    return new AddCouponHceViewModel_AssistedFactory(hceRepositoryProvider, networkRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
