/*
 * Submits a list of payments for a profile through the payment gateway, awaits the Result and
 * reports through a three-slot callback: success flag, ResultPayment and error. Success passes the
 * ResultPayment with a null error; failure passes a null result. A throw from the callback inside
 * either branch goes only to toTreat and is not reported again.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat

suspend fun RCE.PaymentSubmitFlow(
    profileId: Int,
    productsList: Array<Payment>,
    callback: (
        paymentProcessSuccess: Boolean,
        resultPayment: ResultPayment?,
        errorResponse: ErrorResponseType?
    ) -> Unit
) {
    try {
        refreshStartTime()

        GatewayHolder.getPaymentGateway(
            context = context,
            contextWebApi = contextWebApi,
            coroutineScope = rceCoroutineScope
        ).paymentSubmit(
            profileId = profileId,
            productsList = productsList
        ).await().onSuccess { resultPayment ->
            try {
                callback.invoke(
                    true,
                    resultPayment,
                    null
                )
            } catch (exception: Exception) {
                exception.toTreat()
            }
        }.onFailure { error ->
            when(error) {
                is RceException -> {
                    try {
                        // RceException errors keep their own ErrorResponseType.
                        callback.invoke(
                            false,
                            null,
                            error.errorResponseType
                        )
                    } catch (exception: Exception) {
                        exception.toTreat()
                    }
                }
                else -> {
                    try {
                        // Any other Throwable, including non-Exception ones, is rebuilt as a plain
                        // Exception holding only its localized message, so the original type and
                        // stack trace are not passed on; a null message gives an Exception with a
                        // null message.
                        callback.invoke(
                            false,
                            null,
                            ErrorResponseType(
                                exception = Exception(error.localizedMessage)
                            )
                        )
                    } catch (exception: Exception) {
                        exception.toTreat()
                    }
                }
            }
        }
    } catch (exception: Exception) {
        exception.toTreat()
        // Reached only for failures outside the branches, such as fetching the gateway or awaiting
        // it; the caller gets a generic error.
        callback.invoke(
            false,
            null,
            ErrorResponseType(
                exception = Exception("Unable to execute the function")
            )
        )
    }
}
