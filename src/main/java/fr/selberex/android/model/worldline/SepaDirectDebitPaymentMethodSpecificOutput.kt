/*
 * Holds a SEPA direct-debit result: a product ID, a fraud result and a product-specific output,
 * all nullable.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class SepaDirectDebitPaymentMethodSpecificOutput(val paymentProductID: Int?,
                                                      val fraudResults: RedirectPaymentMethodSpecificOutputFraudResults?,
                                                      val paymentProduct771SpecificOutput: PaymentProduct771SpecificOutput?)
