/*
 * Supplies CurrentTitleViewModel_AssistedFactory objects. get passes the two stored providers to
 * the static newInstance, which gives them unchanged to the factory constructor. Repositories are
 * not resolved here, only later when create runs.
 */
package fr.selberex.android.fragment.hce.current.current;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

import internal.Factory;

public final class CurrentTitleViewModel_AssistedFactory_Factory implements Factory<CurrentTitleViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  @Override
  public CurrentTitleViewModel_AssistedFactory get() {
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }

  /**
   * Static, so a factory can be built straight from providers. Each call yields a new factory.
   */
  public static CurrentTitleViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new CurrentTitleViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider);
  }
}
