/*
 * Immutable customer identity, status and payer fields; each may be null, so readers must check
 * before use.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CustomerAccount(
    val accountID: String?,
    val companyName: String?,
    val countryCode: String?,
    val customerAccountStatus: String?,
    val customerAddressStatus: String?,
    val firstName: String?,
    val payerID: String?,
    val surname: String?
)
