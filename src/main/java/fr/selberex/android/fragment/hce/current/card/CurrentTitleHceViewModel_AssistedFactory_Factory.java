/*
 * Supplies CurrentTitleHceViewModel_AssistedFactory objects. get forwards the two stored providers
 * to the static newInstance, which passes them unchanged to the factory constructor. Nothing is
 * resolved here; repository lookup waits until the factory's create runs.
 */
package fr.selberex.android.fragment.hce.current.card;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

import internal.Factory;

public final class CurrentTitleHceViewModel_AssistedFactory_Factory implements Factory<CurrentTitleHceViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  @Override
  public CurrentTitleHceViewModel_AssistedFactory get() {
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  /**
   * Static, so a factory can be built directly from providers. Each call returns a new factory
   * object.
   */
  public static CurrentTitleHceViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new CurrentTitleHceViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
