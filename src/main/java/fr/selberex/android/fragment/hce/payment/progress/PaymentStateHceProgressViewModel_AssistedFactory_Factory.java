/*
 * Each get() call returns a new assisted factory for the payment progress view model. The single
 * product localization repository provider stored by the constructor goes unchanged through the
 * static newInstance into that factory's constructor.
 */
package fr.selberex.android.fragment.hce.payment.progress;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class PaymentStateHceProgressViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceProgressViewModel_AssistedFactory> {
  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public PaymentStateHceProgressViewModel_AssistedFactory_Factory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public PaymentStateHceProgressViewModel_AssistedFactory get() {
    // Passes on the provider that the constructor set.
    return newInstance(productLocalizationRepositoryProvider);
  }

  /**
   * Callers can use this without an instance. The Provider is passed on as is and is never asked
   * for a repository here.
   */
  public static PaymentStateHceProgressViewModel_AssistedFactory newInstance(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    return new PaymentStateHceProgressViewModel_AssistedFactory(productLocalizationRepository);
  }
}
