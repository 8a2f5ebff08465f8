/*
 * Outcome recorded alongside a payment's COMPLETED state.
 */
package fr.selberex.android.passeasy.ogone

enum class OgonePaymentProcessStatus {
    FAILURE,
    SUCCESS,
    CANCEL,
    UNKNOWN
}
