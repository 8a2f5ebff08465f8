/*
 * Wraps a single discount amount, which may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class Discount(val amount: Int?)
