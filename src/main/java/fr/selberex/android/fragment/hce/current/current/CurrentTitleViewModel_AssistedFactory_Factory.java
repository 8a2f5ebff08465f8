/*
 * Keeps an HCE repository provider and a product localization provider, and produces a fresh
 * CurrentTitleViewModel_AssistedFactory from them whenever get is called, through the static
 * newInstance. The providers are forwarded as they are; none is invoked here.
 */
package fr.selberex.android.fragment.hce.current.current;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Builds the assisted factory from the provider fields that its constructor sets.
 */
public final class CurrentTitleViewModel_AssistedFactory_Factory implements Factory<CurrentTitleViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public CurrentTitleViewModel_AssistedFactory_Factory(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public CurrentTitleViewModel_AssistedFactory get() {
    // A new assisted factory results from every call, and all of them reuse the two providers set
    // by the constructor.
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  public static CurrentTitleViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    // The arguments go in positionally, HCE provider first, so their order must follow the
    // assisted factory's constructor.
    return new CurrentTitleViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
