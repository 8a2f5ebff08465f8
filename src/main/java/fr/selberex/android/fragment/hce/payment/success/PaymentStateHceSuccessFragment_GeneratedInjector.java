/*
 * Declares the single call that fills a PaymentStateHceSuccessFragment's injected members.
 */
package fr.selberex.android.fragment.hce.payment.success;

public interface PaymentStateHceSuccessFragment_GeneratedInjector {
  void inject(PaymentStateHceSuccessFragment paymentStateHceSuccessFragment);
}
