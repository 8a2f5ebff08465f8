/*
 * Reports a basket operation's outcome: the resulting Basket on success, or an RCEErrorEnum code
 * on failure.
 */
package fr.selberex.android.passeasy.domain.repositories

import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket

interface BasketCallBack{
    fun onSuccess(basket: Basket)
    fun onError(error: RCEErrorEnum)
}
