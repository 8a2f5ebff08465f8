package fr.selberex.android.fragment.hce.payment;

/**
 * Members-injection entry point for {@link PaymentHceFragment}.
 */
public interface PaymentHceFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the base class's first attach.
   */
  void injectPaymentHceFragment(PaymentHceFragment paymentHceFragment);
}
