/*
 * Builds PaymentStateHceSuccessViewModel instances from four held repository providers:
 * authorisation access, product localization, preferences and HCE. Each provider is resolved only
 * when a view model is created, not when this factory is built.
 */
package fr.selberex.android.fragment.hce.payment.success;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

public final class PaymentStateHceSuccessViewModel_AssistedFactory implements ViewModelAssistedFactory<PaymentStateHceSuccessViewModel> {
  private final Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private final Provider<PreferencesRepositoryInterface> preferencesRepository;

  private final Provider<HceRepositoryInterface> hceRepository;

  /**
   * Keeps the providers exactly as given; no repository is fetched here.
   */
  PaymentStateHceSuccessViewModel_AssistedFactory(
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<HceRepositoryInterface> hceRepository) {
    this.authorisationAccessRepository = authorisationAccessRepository;
    this.productLocalizationRepository = productLocalizationRepository;
    this.preferencesRepository = preferencesRepository;
    this.hceRepository = hceRepository;
  }

  @Override
  public PaymentStateHceSuccessViewModel create(SavedStateHandle savedStateHandle) {
    // Each create call queries all four providers once, in constructor order, and passes the
    // results positionally. Reordering these arguments would hand the view model the wrong
    // repositories. savedStateHandle is dropped, so no saved state reaches the view model.
    return new PaymentStateHceSuccessViewModel(authorisationAccessRepository.get(), productLocalizationRepository.get(), preferencesRepository.get(), hceRepository.get());
  }
}
