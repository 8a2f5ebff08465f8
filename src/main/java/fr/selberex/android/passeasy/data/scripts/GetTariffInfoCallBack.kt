/*
 * Reports the tariff item matching a requested id, or an error.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi

interface GetTariffInfoCallBack {
    fun onSuccess(item: ItemInfoWebApi)
    fun onError(rceErrorEnum : RCEErrorEnum)
}
