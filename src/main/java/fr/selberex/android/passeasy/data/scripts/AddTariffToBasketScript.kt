/*
 * Adds one tariff item to a basket for CSC media through the SDK, and turns its completion into
 * either a success carrying the order or a generic error.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType

class AddTariffToBasketScript(
    override val rceSDK: RCE,
    private val itemInfoWebApi: ItemInfoWebApi,
    private val orderId: Int?,
    private val addTariffToBasketCallback: AddTariffToBasketCallback
) : ScriptEventNotifier(rceSDK) {

    /**
     * Forwards the given code unchanged, unlike the SDK failure path below.
     */
    override fun onError(rceErrorEnum: RCEErrorEnum) {
        addTariffToBasketCallback.onError(rceErrorEnum)
    }

    override fun execute() {
        rceSDK.addTariffToBasket(
            itemInfoWebApi,
            MediaType.Csc,
            orderId
        ) { success, result, exception ->
            if (success && result != null) {
                addTariffToBasketCallback.onSuccess(result)
            } else {
                addTariffToBasketCallback.onError(RCEErrorEnum.GENERIC_ERROR)
            }
        }
    }
}
