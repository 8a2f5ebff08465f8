/*
 * Holds one nullable mandate reference string; @Keep preserves it through code shrinking.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentProduct771SpecificOutput(
    val mandateReference: String?,
)
