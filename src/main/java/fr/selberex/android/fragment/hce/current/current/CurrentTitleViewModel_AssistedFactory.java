/*
 * Builds CurrentTitleViewModel instances from two stored repository providers. Every create call
 * resolves both providers at that moment, so sharing of repositories between view models follows
 * the providers' scoping. The handle argument exists for the factory interface and is never used.
 */
package fr.selberex.android.fragment.hce.current.current;

import androidx.lifecycle.f0_2;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

public final class CurrentTitleViewModel_AssistedFactory implements ViewModelAssistedFactory<CurrentTitleViewModel> {
  private final Provider<HceRepositoryInterface> hceRepositoryProvider;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  CurrentTitleViewModel_AssistedFactory(Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public CurrentTitleViewModel create(f0_2 handle) {
    // Passes the hce repository and then the product-localization repository; the handle goes
    // nowhere.
    return new CurrentTitleViewModel(hceRepositoryProvider.get(), productLocalizationRepositoryProvider.get());
  }
}
