/*
 * Supplies Dagger with a PaymentStateHceWebViewModel_AssistedFactory: the constructor stores one
 * product localization repository provider, and get() passes it on to newInstance.
 */
package fr.selberex.android.fragment.hce.payment.webview;

import dagger.internal.Factory;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentStateHceWebViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceWebViewModel_AssistedFactory> {
  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public PaymentStateHceWebViewModel_AssistedFactory_Factory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  // Nothing is cached, so each call yields a distinct factory that shares the one stored provider.
  @Override
  public PaymentStateHceWebViewModel_AssistedFactory get() {
    return newInstance(productLocalizationRepositoryProvider);
  }

  // The provider itself is handed over, not its value, so no repository is fetched when the
  // factory is built.
  public static PaymentStateHceWebViewModel_AssistedFactory newInstance(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new PaymentStateHceWebViewModel_AssistedFactory(productLocalizationRepositoryProvider);
  }
}
