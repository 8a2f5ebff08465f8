/*
 * Enumerates HCE payment states: in progress, success, three error kinds, and webview.
 */
package fr.selberex.android.fragment.hce.payment

enum class HCEPaymentState {
    IN_PROGRESS,
    SUCCESS,
    ERROR,
    ERROR_NO_DEBIT,
    ERROR_PAYMENT_REFUSED,
    WEBVIEW
}
