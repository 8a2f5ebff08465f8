/*
 * Holds card details as plain strings; every field may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentDetailCard (
    val cardNumber: String?,
    val expiryDate: String?,
    val bin: String?,
    val countryCode: String?,
    val cardType: String?
)
