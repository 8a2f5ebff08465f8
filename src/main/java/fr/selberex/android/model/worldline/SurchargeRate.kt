/*
 * Describes one surcharge rate: a product type with nullable ad valorem and specific rates.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class SurchargeRate(
    val surchargeProductTypeID: String?,
    val surchargeProductTypeVersion: String?,
    val adValoremRate: Double?,
    val specificRate: Int?
)
