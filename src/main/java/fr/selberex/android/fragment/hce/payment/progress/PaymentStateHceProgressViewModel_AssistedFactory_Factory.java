/*
 * Creates PaymentStateHceProgressViewModel_AssistedFactory objects and hands each one a repository
 * provider rather than a repository, so no repository is fetched until a view model is created.
 */
package fr.selberex.android.fragment.hce.payment.progress;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class PaymentStateHceProgressViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceProgressViewModel_AssistedFactory> {
  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  @Override
  public PaymentStateHceProgressViewModel_AssistedFactory get() {
    // Passes the provider currently held in the field to newInstance.
    return newInstance(productLocalizationRepositoryProvider);
  }

  public static PaymentStateHceProgressViewModel_AssistedFactory newInstance(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    return new PaymentStateHceProgressViewModel_AssistedFactory(productLocalizationRepository);
  }
}
