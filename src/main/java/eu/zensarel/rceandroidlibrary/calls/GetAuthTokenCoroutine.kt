/*
 * Requests an auth token and reports it through a callback taking a success flag, the token string
 * and an error. The call resets the start time on rce and creates the shared ProductGateway in
 * GatewayHolder if it is absent. It then runs a WebGatewayOperation on the gateway's own scope and
 * awaits its Result. On success the callback gets the token; on failure it gets the RceException's
 * error type or a wrapped message.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.product.ProductGateway
import eu.zensarel.rceandroidlibrary.product.WebGatewayOperation
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

internal suspend fun getAuthTokenCoroutine(rce: RCE, callback: (Boolean, String?, ErrorResponseType?) -> Unit) {
    try {
        rce.refreshStartTime()
        val scope = rce.rceCoroutineScope
        val contextWebApi = rce.contextWebApi
        val context = rce.context

        if (GatewayHolder.productGateway == null) {
            // The gateway is created only when CardSettings.NEW_GATEWAY_DELAY is non-null;
            // otherwise the thrown exception lands in the outer catch and the callback gets the
            // generic error.
            if (CardSettings.NEW_GATEWAY_DELAY == null) {
                throw Exception("Unmanaged new gateway instance")
            } else {
                GatewayHolder.productGateway = ProductGateway(context, contextWebApi, scope)
            }
        }

        val gateway = GatewayHolder.productGateway!!

        val operation = gateway.coroutineScope.async(Dispatchers.Default) {
            WebGatewayOperation(gateway).call()
        }
        val result = operation.await()
        if (result.isSuccess) {
            try {
                callback(true, result.getOrNull(), null)
            } catch (e: Exception) {
                // Exceptions from the callback are caught here, so they never reach the outer
                // catch, which would call the callback a second time.
                e.toTreat()
            }
        } else {
            try {
                val exception = result.exceptionOrNull()
                if (exception is RceException) {
                    callback(false, null, exception.errorResponseType)
                } else {
                    // Only the localized message of a non-RceException is kept, in a fresh
                    // Exception; a null exception gives a null message.
                    callback(false, null, ErrorResponseType(exception = Exception(exception?.localizedMessage)))
                }
            } catch (e: Exception) {
                e.toTreat()
            }
        }
    } catch (e: Exception) {
        e.toTreat()
        callback(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}
