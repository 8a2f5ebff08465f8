/*
 * Wraps one nullable fraud-service result string; the SEPA direct-debit output reuses this type
 * too.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class RedirectPaymentMethodSpecificOutputFraudResults(val fraudServiceResult: String?)
