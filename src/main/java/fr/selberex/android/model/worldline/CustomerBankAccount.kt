/*
 * Immutable bank account details; any field may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CustomerBankAccount(
    val iban: String?,
    val bic: String?,
    val accountHolderName: String?
)
