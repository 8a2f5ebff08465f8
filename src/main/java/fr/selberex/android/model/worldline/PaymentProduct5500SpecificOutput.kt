/*
 * Holds a nullable payment reference with start and end dates, all kept as plain strings.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentProduct5500SpecificOutput(
    val paymentReference: String?,
    val paymentStartDate: String?,
    val paymentEndDate: String?,
)
