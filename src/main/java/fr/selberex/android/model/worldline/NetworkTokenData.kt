/*
 * Holds network token details, and any of these fields may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class NetworkTokenData(
    val networkToken: String?,
    val tokenExpiryDate: String?,
    val bin: String?,
    val countryCode: String?
)
