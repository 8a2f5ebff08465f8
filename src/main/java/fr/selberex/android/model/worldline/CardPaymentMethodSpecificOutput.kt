/*
 * Holds the card-specific part of a payment result as an immutable data class that nests the other
 * model types. Every field is nullable, so any part missing from the source stays null instead of
 * failing. The two product-specific outputs share one type.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CardPaymentMethodSpecificOutput (
    val paymentProductID: Int?,
    val authorisationCode: String?,
    val card: PaymentDetailCard?,
    val networkTokenData: NetworkTokenData?,
    val fraudResults: CardPaymentMethodSpecificOutputFraudResults?,
    val initialSchemeTransactionID: String?,
    val schemeReferenceData: String?,
    val paymentAccountReference: String?,
    val threeDSecureResults: ThreeDSecureResults?,
    val token: String?,
    val paymentOption: String?,
    val externalTokenLinked: ExternalTokenLinked?,
    val authenticatedAmount: Int?,
    val currencyConversion: CurrencyConversion?,
    val paymentProduct3208SpecificOutput: PaymentProduct320SpecificOutput?,
    val paymentProduct3209SpecificOutput: PaymentProduct320SpecificOutput?,
    val acquirerInformation: AcquirerInformation?
)
