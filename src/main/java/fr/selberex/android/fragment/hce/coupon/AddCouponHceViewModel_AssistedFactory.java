/*
 * Builds AddCouponHceViewModel instances from three repository providers that are held since
 * construction. Each create call asks every provider for a value at that moment, so whether view
 * models share repositories depends on how those providers are scoped. The handle argument is
 * accepted to satisfy the factory interface but never reaches the view model.
 */
package fr.selberex.android.fragment.hce.coupon;

import androidx.lifecycle.f0_2;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import inject.Provider;

public final class AddCouponHceViewModel_AssistedFactory implements ViewModelAssistedFactory<AddCouponHceViewModel> {
  private final Provider<HceRepositoryInterface> hceRepositoryProvider;

  private final Provider<NetworkRepositoryInterface> networkRepositoryProvider;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  AddCouponHceViewModel_AssistedFactory(Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public AddCouponHceViewModel create(f0_2 handle) {
    return new AddCouponHceViewModel(hceRepositoryProvider.get(), networkRepositoryProvider.get(), productLocalizationRepositoryProvider.get());
  }
}
