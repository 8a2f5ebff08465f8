/*
 * Exposes tariff, card and order operations as extension functions on RCE that callers drive with
 * a completion handler instead of coroutines. Each function runs its work inside runBlocking, so
 * the calling thread waits until that block returns. Any exception that escapes is passed to
 * toTreat and turned into a failure callback carrying a generic error. Handlers receive a success
 * flag, a result or null, and an error or null.
 */
package eu.zensarel.rceandroidlibrary

import android.app.Activity

import eu.zensarel.rceandroidlibrary.calls.ContextCheckFlow
import eu.zensarel.rceandroidlibrary.calls.PaymentSubmitFlow
import eu.zensarel.rceandroidlibrary.calls.TariffInfoFetchCoroutine
import eu.zensarel.rceandroidlibrary.calls.TariffListCoroutine
import eu.zensarel.rceandroidlibrary.calls.UpdateStatusCoroutine
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult

import kotlinx.coroutines.runBlocking

fun RCE.getTariffInfo(
    itemId: Int,
    mediaType: MediaType,
    completionHandler: (Boolean, Array<ItemInfoWebApi>?, ErrorResponseType?) -> Unit
) {
    try {
        // runBlocking keeps the caller blocked until the fetch coroutine finishes, so calling this
        // from the main thread stalls it for the whole network round trip.
        runBlocking { TariffInfoFetchCoroutine(this@getTariffInfo, itemId, mediaType, completionHandler).run() }
    } catch (e: Exception) {
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}

fun RCE.getTariffList(
    productTypes: Array<String>,
    mediaType: MediaType,
    completionHandler: (Boolean, Array<ItemWebApi>?, ErrorResponseType?) -> Unit
) {
    try {
        // The argument order differs from getTariffInfo: the handler is passed before productTypes
        // and mediaType.
        runBlocking { TariffListCoroutine(this@getTariffList, completionHandler, productTypes, mediaType).run() }
    } catch (e: Exception) {
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}

fun RCE.eraseCard(
    activity: Activity,
    completionHandler: (Boolean, OperationMediaResult?, ErrorResponseType?) -> Unit
) {
    try {
        runBlocking { ContextCheckFlow(completionHandler) }
    } catch (e: Exception) {
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}

fun RCE.acceptPayment(
    orderId: Int,
    distributionOfPayments: Array<Payment>,
    completionHandler: (Boolean, ResultPayment?, ErrorResponseType?) -> Unit
) {
    try {
        runBlocking { PaymentSubmitFlow(orderId, distributionOfPayments, completionHandler ) }
    } catch (e: Exception) {
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}

fun RCE.updateStatusOrder(
    orderId: Int,
    newStatus: NewStatus,
    completionHandler: (Boolean, Int?, ErrorResponseType?) -> Unit
) {
    try {
        runBlocking { UpdateStatusCoroutine(this@updateStatusOrder, orderId, newStatus, completionHandler).run() }
    } catch (e: Exception) {
        e.toTreat()
        // Unlike the other functions, the failure path here reports -1 rather than null as the
        // result value, so a caller must check the flag and not a null result to detect the error.
        completionHandler(false, -1, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}
