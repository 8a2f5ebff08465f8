/*
 * Assembles PaymentHceViewModel_AssistedFactory objects from two a_2 wrappers, for the HCE and
 * product localization repository interfaces. The constructor stores them, and get() hands them to
 * newInstance, which passes them on in the same order.
 */
package fr.selberex.android.fragment.hce.payment;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * The constructor sets the provider fields, and get() passes them on unresolved.
 */
public final class PaymentHceViewModel_AssistedFactory_Factory implements b_2<PaymentHceViewModel_AssistedFactory> {
  private a_2<HceRepositoryInterface> hceRepository;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  /**
   * Both wrappers are stored as given, with no null checks.
   */
  public PaymentHceViewModel_AssistedFactory_Factory(
      a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.hceRepository = hceRepository;
    this.productLocalizationRepository = productLocalizationRepository;
  }

  /**
   * Each call returns a new instance, built from the same two wrappers every time.
   */
  @Override
  public PaymentHceViewModel_AssistedFactory get() {
    return newInstance(hceRepository, productLocalizationRepository);
  }

  /**
   * Lets a caller that already holds both wrappers build the factory without an instance of this
   * class.
   */
  public static PaymentHceViewModel_AssistedFactory newInstance(
      a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    return new PaymentHceViewModel_AssistedFactory(hceRepository, productLocalizationRepository);
  }
}
