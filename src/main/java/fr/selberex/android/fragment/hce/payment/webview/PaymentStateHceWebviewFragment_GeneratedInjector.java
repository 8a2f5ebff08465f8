/*
 * Injection entry point that the Hilt base fragment casts its component to before injecting.
 */
package fr.selberex.android.fragment.hce.payment.webview;

public interface PaymentStateHceWebviewFragment_GeneratedInjector {
  void inject(PaymentStateHceWebviewFragment paymentStateHceWebviewFragment);
}
