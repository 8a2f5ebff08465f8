/*
 * Declares the single call that fills a PaymentStateHceProgressFragment's injected members.
 */
package fr.selberex.android.fragment.hce.payment.progress;

public interface PaymentStateHceProgressFragment_GeneratedInjector {
  void inject(PaymentStateHceProgressFragment paymentStateHceProgressFragment);
}
