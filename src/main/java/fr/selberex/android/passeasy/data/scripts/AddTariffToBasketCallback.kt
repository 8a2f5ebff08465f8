/*
 * Reports the order returned after adding a tariff, or an error code.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder

interface AddTariffToBasketCallback {
    fun onSuccess(order: ResultOrder)
    fun onError(rceErrorEnum: RCEErrorEnum)
}
