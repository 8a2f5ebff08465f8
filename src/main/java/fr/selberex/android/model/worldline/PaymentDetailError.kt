/*
 * Holds one error's fields, all nullable; httpStatusCode is numeric and retriable is a boolean.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentDetailError (
    val errorCode: String?,
    val category: String?,
    val code: String?,
    val httpStatusCode: Int?,
    val id: String?,
    val message: String?,
    val propertyName: String?,
    val retriable: Boolean?
)
