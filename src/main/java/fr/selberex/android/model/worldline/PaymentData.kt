/*
 * Holds the payment's dpan and expiry date, and either may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentData(
    val dpan: String?,
    val expiryDate: String?
)
