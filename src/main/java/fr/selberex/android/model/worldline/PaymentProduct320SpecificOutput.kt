/*
 * Holds one optional bank message string for this product-specific payment output.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentProduct320SpecificOutput(
    val buyerCompliantBankMessage: String?,
)
