/*
 * Holds an HCE repository provider and a product localization provider, and turns them into a new
 * CurrentTitleHceViewModel_AssistedFactory on each get call through the static newInstance.
 * Neither provider is invoked here; both are passed on unresolved.
 */
package fr.selberex.android.fragment.hce.current.card;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Builds the assisted factory from the provider fields that its constructor sets.
 */
public final class CurrentTitleHceViewModel_AssistedFactory_Factory implements Factory<CurrentTitleHceViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public CurrentTitleHceViewModel_AssistedFactory_Factory(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public CurrentTitleHceViewModel_AssistedFactory get() {
    // Every call builds a separate assisted factory, and all of them share the two providers
    // stored at construction.
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  public static CurrentTitleHceViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    // Being public and static, this can also be called directly with other providers, without the
    // stored fields.
    return new CurrentTitleHceViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
