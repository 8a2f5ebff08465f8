/*
 * Each get() call returns a new assisted factory for the payment error view model. The constructor
 * keeps one product localization repository provider, and get() sends it through the static
 * newInstance into that factory's constructor.
 */
package fr.selberex.android.fragment.hce.payment.error;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class PaymentStateHceErrorViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceErrorViewModel_AssistedFactory> {
  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public PaymentStateHceErrorViewModel_AssistedFactory_Factory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public PaymentStateHceErrorViewModel_AssistedFactory get() {
    // Passes on the provider that the constructor set.
    return newInstance(productLocalizationRepositoryProvider);
  }

  /**
   * Hands over the Provider object itself, not a repository taken from it, so building the factory
   * fetches no repository.
   */
  public static PaymentStateHceErrorViewModel_AssistedFactory newInstance(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    return new PaymentStateHceErrorViewModel_AssistedFactory(productLocalizationRepository);
  }
}
