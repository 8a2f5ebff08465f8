/*
 * Error codes the scripts report to their callbacks.
 */
package fr.selberex.android.passeasy.data.scripts

enum class RCEErrorEnum {
    READ_ERROR,
    HS,
    GENERIC_ERROR,
    TIMEOUT,
    ACCEPT_PAYMENT_ERROR,
    INCOMPATIBLE
}
