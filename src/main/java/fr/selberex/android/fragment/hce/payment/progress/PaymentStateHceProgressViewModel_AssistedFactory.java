/*
 * Builds PaymentStateHceProgressViewModel instances from a held provider of the product
 * localization repository.
 */
package fr.selberex.android.fragment.hce.payment.progress;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

public final class PaymentStateHceProgressViewModel_AssistedFactory implements ViewModelAssistedFactory<PaymentStateHceProgressViewModel> {
  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  PaymentStateHceProgressViewModel_AssistedFactory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.productLocalizationRepository = productLocalizationRepository;
  }

  @Override
  public PaymentStateHceProgressViewModel create(SavedStateHandle savedStateHandle) {
    // The provider is queried anew on each create call. savedStateHandle is not passed on, so the
    // view model receives only the repository.
    return new PaymentStateHceProgressViewModel(productLocalizationRepository.get());
  }
}
