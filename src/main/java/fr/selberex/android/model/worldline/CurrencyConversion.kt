/*
 * Pairs a nullable user acceptance flag with a nullable conversion proposal.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CurrencyConversion (
    val acceptedByUser: Boolean?,
    val proposal: Proposal?
)
