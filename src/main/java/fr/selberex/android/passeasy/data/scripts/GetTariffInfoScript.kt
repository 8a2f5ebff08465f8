/*
 * Asks the SDK for tariff data for one item id on the Csc medium and passes the matching entries
 * to the callback. execute runs the request, and onError sends errors raised by the base class to
 * the same callback.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.getTariffInfo
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType

class GetTariffInfoScript(
    override val rceSDK: RCE,
    val itemId: Int,
    val getTariffInfoCallBack: GetTariffInfoCallBack
) : ScriptEventNotifier(rceSDK) {


    override fun onError(rceErrorEnum: RCEErrorEnum) {
        getTariffInfoCallBack.onError(rceErrorEnum)
    }

    override fun execute() {
        // The result list is checked for entries whose id equals itemId. A false success flag or a
        // null list ends in GENERIC_ERROR, whatever the exception holds.
        rceSDK.getTariffInfo(itemId, MediaType.Csc) { success, result, exception ->
            if (success && result != null) {
                // onSuccess fires once per matching entry, so duplicate ids call it more than
                // once; with no match onError fires.
                var found = false
                for (item in result) {
                    if (item.id == itemId) {
                        found = true
                        getTariffInfoCallBack.onSuccess(item)
                    }
                }
                if (!found) getTariffInfoCallBack.onError(RCEErrorEnum.GENERIC_ERROR)
            } else {
                getTariffInfoCallBack.onError(RCEErrorEnum.GENERIC_ERROR)
            }
        }
    }
}
