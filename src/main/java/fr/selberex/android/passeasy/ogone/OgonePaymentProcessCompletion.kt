/*
 * Callbacks reporting a finished payment, pending work, or a shown challenge page.
 */
package fr.selberex.android.passeasy.ogone

internal interface OgonePaymentProcessCompletion {
    fun onComplete()
    fun onProcessing()
    fun onChallengeRequired()
}
