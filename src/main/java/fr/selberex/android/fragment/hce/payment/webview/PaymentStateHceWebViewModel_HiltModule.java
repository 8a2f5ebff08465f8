/*
 * Declares no members; it only names a type in the payment webview package.
 */
package fr.selberex.android.fragment.hce.payment.webview;

public interface PaymentStateHceWebViewModel_HiltModule {
}
