/*
 * Creates PaymentHceViewModel objects, and the state argument is not read. Each call to a calls
 * get on both held references and passes the results to the constructor: HCE first, then product
 * localization.
 */
package fr.selberex.android.fragment.hce.payment;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import hb.a_2;

public final class PaymentHceViewModel_AssistedFactory implements b_2<PaymentHceViewModel> {
  private final a_2<HceRepositoryInterface> hceRepository;

  private final a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  PaymentHceViewModel_AssistedFactory(a_2<HceRepositoryInterface> hceRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository) {
    this.hceRepository = hceRepository;
    this.productLocalizationRepository = productLocalizationRepository;
  }

  @Override
  public PaymentHceViewModel a(f0_2 state) {
    // get runs again on every call, so no repository instance is kept in this factory between
    // calls.
    return new PaymentHceViewModel(hceRepository.get(), productLocalizationRepository.get());
  }
}
