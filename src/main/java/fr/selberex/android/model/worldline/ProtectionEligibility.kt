/*
 * Holds nullable eligibility and type strings, kept intact by @Keep during shrinking.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class ProtectionEligibility(
    val eligibility: String?,
    val type: String?,
)
