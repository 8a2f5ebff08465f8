/*
 * Each get() call returns a new assisted factory for the payment success view model, built from
 * four repository providers: authorisation access, product localization, preferences and HCE. The
 * constructor stores the four providers in fields, get() reads them back and passes them to the
 * static newInstance, and newInstance forwards them unchanged to the factory's constructor.
 */
package fr.selberex.android.fragment.hce.payment.success;

import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class PaymentStateHceSuccessViewModel_AssistedFactory_Factory implements Factory<PaymentStateHceSuccessViewModel_AssistedFactory> {
  /**
   * The four provider fields are set only in the constructor and read only in get(). No method
   * here asks any of them for a repository.
   */
  private Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  public PaymentStateHceSuccessViewModel_AssistedFactory_Factory(
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider) {
    this.authorisationAccessRepositoryProvider = authorisationAccessRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
  }

  @Override
  public PaymentStateHceSuccessViewModel_AssistedFactory get() {
    // The argument order must match newInstance.
    return newInstance(authorisationAccessRepositoryProvider, productLocalizationRepositoryProvider, preferencesRepositoryProvider, hceRepositoryProvider);
  }

  /**
   * Callers can use this directly with providers from elsewhere. The parameter order is the same
   * as in the factory's constructor, and because all four Provider types differ, swapping two
   * arguments fails to compile instead of mixing up repositories.
   */
  public static PaymentStateHceSuccessViewModel_AssistedFactory newInstance(
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<HceRepositoryInterface> hceRepository) {
    return new PaymentStateHceSuccessViewModel_AssistedFactory(authorisationAccessRepository, productLocalizationRepository, preferencesRepository, hceRepository);
  }
}
