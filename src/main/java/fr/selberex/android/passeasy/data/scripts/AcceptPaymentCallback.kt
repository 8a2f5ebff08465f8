/*
 * Reports the outcome of accepting payments: a possibly null result, or an error code.
 */
package fr.selberex.android.passeasy.data.scripts

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment

interface AcceptPaymentCallback {
    fun onSuccess(payment: ResultPayment?)
    fun onError(rceErrorEnum : RCEErrorEnum)
}
