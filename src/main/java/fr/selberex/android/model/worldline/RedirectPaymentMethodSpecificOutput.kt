/*
 * Groups the outcome of a redirect payment method: a product ID, an optional fraud result, four
 * product-specific sub-objects, a payment option, a token, a customer bank account and an
 * authorisation code.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class RedirectPaymentMethodSpecificOutput(val paymentProductID: Int?,
                                               val fraudResults: RedirectPaymentMethodSpecificOutputFraudResults?,
                                               val paymentProduct840SpecificOutput: PaymentProduct840SpecificOutput?,
                                               val paymentProduct5001SpecificOutput: PaymentProduct5001SpecificOutput?,
                                               val paymentProduct5500SpecificOutput: PaymentProduct5500SpecificOutput?,
                                               val paymentProduct5402SpecificOutput: PaymentProduct5402SpecificOutput?,
                                               val paymentOption: String?,
                                               val token: String?,
                                               val customerBankAccount: CustomerBankAccount?,
                                               val authorisationCode: String?)
