/*
 * Holds a decoded payment details reply and turns it into the app's Payment model. getPayment maps
 * the card branch of paymentOutput, and isSuccess checks the same card authorisation code together
 * with the status.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.MethodOfPayment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment

@Keep
data class PaymentDetailsResponse(
    val hostedCheckoutSpecificOutput: HostedCheckoutSpecificOutput?,
    val paymentOutput: PaymentOutput?,
    val operations: List<PaymentDetailOperation>?,
    val status: String?,
    val statusOutput: StatusOutput?,
    val id: String?
) {
    // Builds a card payment from the part of the id before the first "_" and the card authorisation code.
    fun getPayment(): Payment? {
        paymentOutput?.let { output ->
            output.cardPaymentMethodSpecificOutput?.authorisationCode?.let {
                // An id of "1234_0" gives "1234". A null id gives an empty string, and a missing
                // amount gives 0.
                return Payment(
                    id?.split("_")?.first() ?: "",
                    it,
                    MethodOfPayment.CreditCard,
                    output.amountOfMoney?.amount ?: 0
                )
            }
        }
        return null
    }

    fun isSuccess(): Boolean {
        // The status must equal "CAPTURED" exactly, case included.
        return "CAPTURED" == status && paymentOutput?.cardPaymentMethodSpecificOutput?.authorisationCode != null
    }

    companion object
}
