/*
 * Groups three nullable check-result strings, held by the card output's fraudResults field.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CardPaymentMethodSpecificOutputFraudResults (
    val fraudServiceResult: String?,
    val avsResult: String?,
    val cvvResult: String?
)
