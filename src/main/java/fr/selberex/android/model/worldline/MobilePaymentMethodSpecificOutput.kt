/*
 * Carries the result details of a mobile payment. Every field is nullable, so readers must handle
 * any of them being absent.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class MobilePaymentMethodSpecificOutput(
    val paymentProductID: Int?,
    val authorisationCode: String?,
    val fraudResults: CardPaymentMethodSpecificOutputFraudResults?,
    val paymentData: PaymentData?,
    val threeDSecureResults: ThreeDSecureResults?,
    val network: String?,
    val acquirerInformation: AcquirerInformation?
)
