/*
 * Holds one operation, nesting amount, status output and references objects; all fields are
 * nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentDetailOperation (
    val id: String?,
    val amountOfMoney: AcquiredAmount?,
    val status: String?,
    val statusOutput: StatusOutput?,
    val paymentMethod: String?,
    val references: PaymentReferences?
)
