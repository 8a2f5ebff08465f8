/*
 * Creates PaymentStateHceWebViewModel instances for the Hilt view model factory. It calls get on
 * the stored ProductLocalizationRepositoryInterface provider each time create runs.
 */
package fr.selberex.android.fragment.hce.payment.webview;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentStateHceWebViewModel_AssistedFactory implements ViewModelAssistedFactory<PaymentStateHceWebViewModel> {
  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  PaymentStateHceWebViewModel_AssistedFactory(
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.productLocalizationRepository = productLocalizationRepository;
  }

  @Override
  public PaymentStateHceWebViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is ignored. The view model receives only the repository, which is
    // obtained at creation time rather than when this factory was built.
    return new PaymentStateHceWebViewModel(productLocalizationRepository.get());
  }
}
