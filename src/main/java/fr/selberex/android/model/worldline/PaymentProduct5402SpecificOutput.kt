/*
 * Holds one nullable brand string, kept from shrinking and renaming by @Keep.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentProduct5402SpecificOutput(
    val brand: String?,
)
