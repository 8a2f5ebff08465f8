/*
 * Fetches media manager details and reports them through a callback taking a success flag, a
 * MediaManager and an error. Before any gateway work it awaits a network availability test and
 * fails at once with NEED_INTERNET_CONNEXION when that test is false. It then takes the
 * MediaOperationController from GatewayHolder, creating it if absent. It runs a
 * DeviceMediaOperation on the controller's scope with an empty Ref.ObjectRef, awaits the Result
 * and maps any failure to an ErrorResponseType.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.operation.DeviceMediaOperation
import eu.zensarel.rceandroidlibrary.operation.MediaOperationController
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

internal suspend fun managerMediaDetailsCoroutine(rce: RCE, callback: (Boolean, MediaManager?, ErrorResponseType?) -> Unit) {
    try {
        rce.refreshStartTime()
        val context = rce.context
        val contextWebApi = rce.contextWebApi
        val scope = rce.rceCoroutineScope
        val result = GatewayFactory.testNetworkAvailability(
            context,
            contextWebApi,
            scope
        ).await()
        // The return keeps the callback from being called twice and skips creating the controller
        // while offline.
        if (!result) {
            callback(false, null, ErrorResponseType(exceptionMessageObject = ExceptionMessage(GlobalReturnEnum.NEED_INTERNET_CONNEXION.code)))
            return
        }


        // The controller is shared through GatewayHolder with readCardCoroutine; whichever
        // call runs first creates it, and only when CardSettings.NEW_GATEWAY_DELAY is non-null.
        if (GatewayHolder.mediaOperationController == null) {
            if (CardSettings.NEW_GATEWAY_DELAY == null) {
                throw Exception("Unmanaged new gateway instance")
            } else {
                GatewayHolder.mediaOperationController = MediaOperationController(context, contextWebApi, scope)
            }
        }
        val gateway = GatewayHolder.mediaOperationController!!
        val manager = Ref.ObjectRef<MediaManager>()
        // The work runs on Dispatchers.Default in the controller's scope, and this coroutine
        // suspends at await; an exception thrown by the operation, rather than returned as a
        // failed Result, is rethrown by await into the outer catch.
        val operation = gateway.coroutineScope.async(Dispatchers.Default) {
            DeviceMediaOperation(gateway, manager).call()
        }
        val callResult = operation.await()
        if (callResult.isSuccess) {
            try {
                callback(true, callResult.getOrNull(), null)
            } catch (e: Exception) {
                e.toTreat()
            }
        } else {
            // Failures map three ways: an RceException supplies its own ErrorResponseType, any
            // other Exception is wrapped whole, and a Throwable that is not an Exception, or a
            // null one, yields a null error.
            val exception = callResult.exceptionOrNull()
            try {
                if (exception is RceException) {
                    callback(false, null, exception.errorResponseType)
                } else {
                    if (exception is Exception) {
                        callback(false, null, ErrorResponseType(exception = exception))
                    } else {
                        callback(false, null, null)
                    }
                }
            } catch (e: Exception) {
                e.toTreat()
            }
        }
    } catch (e: Exception) {
        e.toTreat()
        // Unlike the auth-token call, the caught exception itself is passed on rather than a
        // generic message.
        callback(false, null, ErrorResponseType(exception = e))
    }
}
