/*
 * Holds a payment's status details as an immutable value; each field is nullable, so any may be
 * absent.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class StatusOutput(
    val errors: List<PaymentDetailError>?,
    val isCancellable: Boolean?,
    val statusCategory: String?,
    val statusCode: Int?,
    val statusCodeChangeDateTime: String?,
    val isAuthorized: Boolean?,
    val isRefundable: Boolean?
)
