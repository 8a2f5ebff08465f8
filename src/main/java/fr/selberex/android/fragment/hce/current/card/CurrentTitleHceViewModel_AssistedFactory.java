/*
 * Builds CurrentTitleHceViewModel instances from two stored repository providers. Each create call
 * resolves both providers at that moment, so whether view models share repositories depends on how
 * those providers are scoped. The handle argument satisfies the factory interface but is never
 * used.
 */
package fr.selberex.android.fragment.hce.current.card;

import androidx.lifecycle.f0_2;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

public final class CurrentTitleHceViewModel_AssistedFactory implements ViewModelAssistedFactory<CurrentTitleHceViewModel> {
  private final Provider<HceRepositoryInterface> hceRepositoryProvider;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  CurrentTitleHceViewModel_AssistedFactory(Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public CurrentTitleHceViewModel create(f0_2 handle) {
    // Only the hce and product-localization repositories are passed, in that order; the handle is
    // dropped.
    return new CurrentTitleHceViewModel(hceRepositoryProvider.get(), productLocalizationRepositoryProvider.get());
  }
}
