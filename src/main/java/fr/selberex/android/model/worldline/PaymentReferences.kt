/*
 * Holds nullable merchant reference and merchant parameters strings, preserved from shrinking by
 * @Keep.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentReferences(
    val merchantReference: String?,
    val merchantParameters: String?,
)
