/*
 * Assembles HcePurchaseHistoryViewModel_AssistedFactory objects from three a_2 wrappers, for the
 * HCE, product localization and preferences repository interfaces. get() delegates to the static
 * newInstance, which calls the target constructor with the stored wrappers in the order the
 * constructor received them.
 */
package fr.selberex.android.fragment.hce.history;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * The constructor sets the provider fields, and get() passes them on unresolved.
 */
public final class HcePurchaseHistoryViewModel_AssistedFactory_Factory implements b_2<HcePurchaseHistoryViewModel_AssistedFactory> {
  /**
   * The three fields are assigned only in the constructor, so repeated get() calls reuse the same
   * wrappers.
   */
  private a_2<HceRepositoryInterface> hceRepository;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private a_2<PreferencesRepositoryInterface> preferencesRepository;

  /**
   * Arguments are stored without null checks, so a null wrapper is passed on to the built factory
   * as given.
   */
  public HcePurchaseHistoryViewModel_AssistedFactory_Factory(
      a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      a_2<PreferencesRepositoryInterface> preferencesRepository) {
    this.hceRepository = hceRepository;
    this.productLocalizationRepository = productLocalizationRepository;
    this.preferencesRepository = preferencesRepository;
  }

  /**
   * Builds a fresh factory on every call instead of caching one.
   */
  @Override
  public HcePurchaseHistoryViewModel_AssistedFactory get() {
    return newInstance(hceRepository, productLocalizationRepository, preferencesRepository);
  }

  public static HcePurchaseHistoryViewModel_AssistedFactory newInstance(
      a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      a_2<PreferencesRepositoryInterface> preferencesRepository) {
    return new HcePurchaseHistoryViewModel_AssistedFactory(hceRepository, productLocalizationRepository, preferencesRepository);
  }
}
