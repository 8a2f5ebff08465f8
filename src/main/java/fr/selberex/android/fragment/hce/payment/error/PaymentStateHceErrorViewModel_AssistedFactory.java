/*
 * Builds PaymentStateHceErrorViewModel instances from a held provider of the product localization
 * repository.
 */
package fr.selberex.android.fragment.hce.payment.error;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

public final class PaymentStateHceErrorViewModel_AssistedFactory implements ViewModelAssistedFactory<PaymentStateHceErrorViewModel> {
  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  PaymentStateHceErrorViewModel_AssistedFactory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.productLocalizationRepository = productLocalizationRepository;
  }

  @Override
  public PaymentStateHceErrorViewModel create(SavedStateHandle savedStateHandle) {
    // The provider is queried anew on each create call. savedStateHandle is not passed on, so no
    // saved state reaches the view model.
    return new PaymentStateHceErrorViewModel(productLocalizationRepository.get());
  }
}
