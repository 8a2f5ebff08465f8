/*
 * Holds a postal address, with each part nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

/**
 * Keeps names intact under code shrinking.
 */
@Keep
data class PaymentDetailAddress (
    val additionalInfo: String?,
    val city: String?,
    val countryCode: String?,
    val houseNumber: String?,
    val state: String?,
    val street: String?,
    val zip: String?
)
