/*
 * Declares one method, injectPaymentActivity, which an implementer applies to a given
 * PaymentActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
