/*
 * Runs a context check through the context gateway and reports it through a three-slot callback:
 * success flag, media result and error. The gateway call is awaited, and its Result is split by
 * onSuccess and onFailure so only one branch reports. The media result slot is null on every path
 * here. Whenever the callback itself throws, the exception goes to toTreat and the callback is
 * called again with a generic error, so a caller may see two calls.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat

suspend fun RCE.ContextCheckFlow(
    callback: (
        contextCheckSuccess: Boolean,
        contextCheckResult: OperationMediaResult?,
        errorResponse: ErrorResponseType?
    ) -> Unit
) {
    try {
        // Runs before the gateway is fetched, so it happens even when the check later fails.
        refreshStartTime()

        GatewayHolder.getContextGateway(
            context = context,
            contextWebApi = contextWebApi,
            coroutineScope = rceCoroutineScope
        ).contextCheck(
            context = context
        ).await().onSuccess { isContextValid ->
            try {
                // On success the flag is the gateway's verdict, so an invalid context arrives as
                // false with both other slots null.
                callback.invoke(
                    isContextValid,
                    null,
                    null
                )
            } catch (exception: Exception) {
                exception.toTreat()
                callback.invoke(
                    false,
                    null,
                    ErrorResponseType(
                        exception = Exception("Unable to execute the function")
                    )
                )
            }
        }.onFailure { errorValue ->
            (errorValue as? Exception)?.let { exception ->
                try {
                    when(exception) {
                        is RceException -> {
                            // An RceException already carries an ErrorResponseType, which is
                            // forwarded unchanged.
                            callback.invoke(
                                false,
                                null,
                                exception.errorResponseType
                            )
                        }
                        else -> {
                            callback.invoke(
                                false,
                                null,
                                ErrorResponseType(
                                    exception = exception
                                )
                            )
                        }
                    }
                } catch (exception: Exception) {
                    exception.toTreat()
                    callback.invoke(
                        false,
                        null,
                        ErrorResponseType(
                            exception = Exception("Unable to execute the function")
                        )
                    )
                }
            } ?: run {
                // Reached when the failure is a Throwable that is not an Exception; the caller
                // gets false, null, null, the same shape as an invalid context on the success
                // path.
                try {
                    callback.invoke(
                        false,
                        null,
                        null
                    )
                } catch (exception: Exception) {
                    exception.toTreat()
                    callback.invoke(
                        false,
                        null,
                        ErrorResponseType(
                            exception = Exception("Unable to execute the function")
                        )
                    )
                }
            }
        }
    } catch (exception: Exception) {
        // Catches failures from fetching or awaiting the gateway, and also a throw from a callback
        // retry inside the branches, since those lambdas are inline; that leads to one more
        // generic-error call.
        exception.toTreat()
        callback.invoke(
            false,
            null,
            ErrorResponseType(
                exception = Exception("Unable to execute the function")
            )
        )
    }
}
