/*
 * Empties the basket through the SDK and reports success or a generic error; the SDK's result and
 * exception are ignored.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE

class ClearBasketScript(
    override val rceSDK: RCE,
    val clearBasketCallBack: ClearBasketCallBack
) : ScriptEventNotifier(rceSDK) {

    override fun onError(rceErrorEnum: RCEErrorEnum) {
        clearBasketCallBack.onError(rceErrorEnum)
    }

    override fun execute() {
        rceSDK.clearBasket { success, result, exception ->
            if (success) {
                // The success flag alone decides the outcome, and the result is never checked.
                clearBasketCallBack.onSuccess()
            } else {
                clearBasketCallBack.onError(RCEErrorEnum.GENERIC_ERROR)
            }
        }
    }
}
