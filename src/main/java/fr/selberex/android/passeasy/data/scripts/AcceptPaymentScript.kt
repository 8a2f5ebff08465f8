/*
 * Accepts a set of payments against one order through the SDK and reports to the callback, where
 * every failure arrives as ACCEPT_PAYMENT_ERROR.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.acceptPayment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment

class AcceptPaymentScript(
    override val rceSDK: RCE,
    val orderId: Int,
    val payments: Array<Payment>,
    private val acceptPaymentCallback : AcceptPaymentCallback
) : ScriptEventNotifier(rceSDK) {


    /**
     * The incoming code is discarded, so callers always see ACCEPT_PAYMENT_ERROR.
     */
    override fun onError(rceErrorEnum: RCEErrorEnum) {
        acceptPaymentCallback.onError(RCEErrorEnum.ACCEPT_PAYMENT_ERROR)
    }

    override fun execute() {
        rceSDK.acceptPayment(orderId, payments) { success, result, exception ->
            if (success) {
                // The result may be null even on success, and it is forwarded unchanged.
                acceptPaymentCallback.onSuccess(result)
            } else {
                acceptPaymentCallback.onError(RCEErrorEnum.ACCEPT_PAYMENT_ERROR)
            }
        }
    }
}
