/*
 * Builds TicketsViewModel instances for Hilt. It holds providers for the HCE and product
 * localization repositories and calls get on both each time a view model is created.
 */
package fr.selberex.android.fragment.hce.tickets;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsViewModel_AssistedFactory implements ViewModelAssistedFactory<TicketsViewModel> {
  private final Provider<HceRepositoryInterface> hceRepository;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  TicketsViewModel_AssistedFactory(Provider<HceRepositoryInterface> hceRepository,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.hceRepository = hceRepository;
    this.productLocalizationRepository = productLocalizationRepository;
  }

  @Override
  public TicketsViewModel create(SavedStateHandle savedStateHandle) {
    // The HCE repository goes first, then product localization, in the order the TicketsViewModel
    // constructor takes them. The SavedStateHandle is not used.
    return new TicketsViewModel(hceRepository.get(), productLocalizationRepository.get());
  }
}
