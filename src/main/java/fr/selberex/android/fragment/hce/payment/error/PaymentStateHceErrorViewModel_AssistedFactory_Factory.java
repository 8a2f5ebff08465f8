/*
 * Creates PaymentStateHceErrorViewModel_AssistedFactory objects and hands each one a repository
 * provider rather than a repository, so no repository is fetched until a view model is created.
 */
package fr.selberex.android.fragment.hce.payment.error;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class PaymentStateHceErrorViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceErrorViewModel_AssistedFactory> {
  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  @Override
  public PaymentStateHceErrorViewModel_AssistedFactory get() {
    // Passes the provider currently held in the field to newInstance.
    return newInstance(productLocalizationRepositoryProvider);
  }

  public static PaymentStateHceErrorViewModel_AssistedFactory newInstance(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    return new PaymentStateHceErrorViewModel_AssistedFactory(productLocalizationRepository);
  }
}
