/*
 * Supplies Dagger with a TicketsViewModel_AssistedFactory built from two repository providers, one
 * for HCE data and one for product localization. Both create and the constructor just store the
 * providers. get() then passes them, in that fixed order, to newInstance, which constructs a new
 * factory on every call.
 */
package fr.selberex.android.fragment.hce.tickets;

import dagger.internal.Factory;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsViewModel_AssistedFactory_Factory implements Factory<TicketsViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public TicketsViewModel_AssistedFactory_Factory(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  // Same as calling the constructor: it adds no checks, so null providers are stored exactly as
  // given.
  public static TicketsViewModel_AssistedFactory_Factory create(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new TicketsViewModel_AssistedFactory_Factory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  // Passes the providers themselves, not their values, so neither repository is obtained while
  // building. Each call yields a distinct factory.
  @Override
  public TicketsViewModel_AssistedFactory get() {
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  // Usable without a Factory instance; argument order matches the TicketsViewModel_AssistedFactory
  // constructor it calls.
  public static TicketsViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new TicketsViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
