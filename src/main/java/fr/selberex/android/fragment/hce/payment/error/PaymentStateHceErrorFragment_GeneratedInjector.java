/*
 * Declares the single call that fills a PaymentStateHceErrorFragment's injected members.
 */
package fr.selberex.android.fragment.hce.payment.error;

public interface PaymentStateHceErrorFragment_GeneratedInjector {
  void inject(PaymentStateHceErrorFragment paymentStateHceErrorFragment);
}
