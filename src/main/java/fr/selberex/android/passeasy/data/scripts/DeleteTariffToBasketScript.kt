/*
 * Removes one item line from an order through the SDK and reports success or a generic error.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE

class DeleteTariffToBasketScript(
    override val rceSDK: RCE,
    val orderItemId: Int,
    val orderId: Int,
    val deleteTariffToBasketCallback: DeleteTariffToBasketCallback
) : ScriptEventNotifier(rceSDK) {

    override fun onError(rceErrorEnum: RCEErrorEnum) {
        deleteTariffToBasketCallback.onError(rceErrorEnum)
    }

    override fun execute() {
        rceSDK.deleteTariffToBasket(
            orderItemId,
            orderId
        ) { success, result, exception ->
            if (success && result != null) {
                deleteTariffToBasketCallback.onSuccess()
            } else {
                deleteTariffToBasketCallback.onError(RCEErrorEnum.GENERIC_ERROR)
            }
        }
    }
}
