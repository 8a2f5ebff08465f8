/*
 * Holds an amount and a currency code, and either may be absent.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class AcquiredAmount(val amount: Int?, val currencyCode: String?)
