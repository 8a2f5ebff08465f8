/*
 * Creates HcePurchaseHistoryViewModel objects from three held a_2 references. The state argument
 * is never read. Each call to a calls get on every reference again and passes the three results to
 * the ViewModel constructor in this order: HCE, product localization, preferences.
 */
package fr.selberex.android.fragment.hce.history;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

public final class HcePurchaseHistoryViewModel_AssistedFactory implements b_2<HcePurchaseHistoryViewModel> {
  /**
   * These final fields are set once, in the package-private constructor that newInstance in the
   * companion factory class calls.
   */
  private final a_2<HceRepositoryInterface> hceRepository;

  private final a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private final a_2<PreferencesRepositoryInterface> preferencesRepository;

  HcePurchaseHistoryViewModel_AssistedFactory(a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      a_2<PreferencesRepositoryInterface> preferencesRepository) {
    this.hceRepository = hceRepository;
    this.productLocalizationRepository = productLocalizationRepository;
    this.preferencesRepository = preferencesRepository;
  }

  @Override
  public HcePurchaseHistoryViewModel a(f0_2 state) {
    // The three get calls happen on each call to a, so each new ViewModel receives whatever each
    // reference returns at that moment.
    return new HcePurchaseHistoryViewModel(hceRepository.get(), productLocalizationRepository.get(), preferencesRepository.get());
  }
}
