/*
 * Groups a surcharge mode with its amount and rate; each may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class SurchargeSpecificOutput(
    val mode: String?,
    val surchargeAmount: AcquiredAmount?,
    val surchargeRate: SurchargeRate?
)
