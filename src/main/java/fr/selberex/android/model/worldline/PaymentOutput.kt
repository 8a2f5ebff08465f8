/*
 * Carries the payment output of a payment details reply, with an optional section for each payment
 * method. getAuthorisationCode prefers the card section over the mobile one.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class PaymentOutput(
    val amountOfMoney: AcquiredAmount?,
    val merchantParameters: String?,
    val references: PaymentReferences?,
    val amountPaid: Int?,
    val acquiredAmount: AcquiredAmount?,
    val customer: Customer?,
    val cardPaymentMethodSpecificOutput: CardPaymentMethodSpecificOutput?,
    val mobilePaymentMethodSpecificOutput: MobilePaymentMethodSpecificOutput?,
    val paymentMethod: String?,
    val redirectPaymentMethodSpecificOutput: RedirectPaymentMethodSpecificOutput?,
    val sepaDirectDebitPaymentMethodSpecificOutput: SepaDirectDebitPaymentMethodSpecificOutput?,
    val surchargeSpecificOutput: SurchargeSpecificOutput?,
    val discount: Discount?
) {
   fun getAuthorisationCode(): String? {
       // A card section that is present wins even when its code is null; the mobile section is
       // read only when the card section is absent.
       cardPaymentMethodSpecificOutput?.let {
           return it.authorisationCode
       }
       return mobilePaymentMethodSpecificOutput?.authorisationCode
   }
}
