/*
 * Pairs base and target amounts of the same type with a rate and two disclaimer texts, all
 * nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class Proposal(
    val baseAmount: AcquiredAmount?,
    val targetAmount: AcquiredAmount?,
    val rate: Rate?,
    val disclaimerReceipt: String?,
    val disclaimerDisplay: String?,
)
