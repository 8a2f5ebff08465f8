/*
 * Wraps an optional device description for the customer, which is null when absent.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class Customer (
    val device: PaymentUserDevice?
)
