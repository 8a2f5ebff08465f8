/*
 * Lifecycle stages of a payment; handleUri accepts only INITIATED or CONTINUED.
 */
package fr.selberex.android.passeasy.ogone

enum class OgonePaymentProcessState {
    ACTIVATED,
    COMPLETED,
    CONTINUED,
    INITIATED,
    UNKNOWN
}
