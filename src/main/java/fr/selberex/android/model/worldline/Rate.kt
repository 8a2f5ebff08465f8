/*
 * Holds a currency-conversion quote with rate, inverted rate, mark-up, quotation time and source;
 * every field is nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Rate(val exchangeRate: Double?,
                val invertedExchangeRate: Double?,
                val markUpRate: Double?,
                val quotationDateTime: Date?,
                val source: String?)
