/*
 * Pairs a required integer amount with a currency code that defaults to EUR.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class AmountOfMoney(val amount: Int, val currencyCode: String = "EUR")
