/*
 * Reports whether the basket was emptied, or an error code.
 */
package fr.selberex.android.passeasy.data.scripts

interface ClearBasketCallBack {
    fun onSuccess()
    fun onError(responseCode: RCEErrorEnum)
}
