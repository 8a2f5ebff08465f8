/*
 * Reports removal of a tariff line from an order, or an error.
 */
package fr.selberex.android.passeasy.data.scripts

interface DeleteTariffToBasketCallback {
    fun onSuccess()
    fun onError(rceErrorEnum : RCEErrorEnum)
}
