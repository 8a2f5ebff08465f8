/*
 * Holds one nullable IP address country code string, preserved through shrinking by @Keep.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentUserDevice(
    val ipAddressCountryCode: String?,
)
