/*
 * Reads a card over NFC and reports a success flag, an OperationMediaResult, an error and the
 * NfcWritingTypeEnum for any card writing. readCardCoroutine awaits a network test, gets or
 * creates the MediaOperationController shared in GatewayHolder, and starts readAsync with the
 * activity and the NFC user interface. The outcome reaches the caller only through the completion
 * handler. That handler passes the Result to deliverResult, which unpacks it into the four
 * callback arguments.
 */
package eu.zensarel.rceandroidlibrary.calls

import android.app.Activity
import android.util.Pair
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.operation.MediaOperationController
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.NfcException
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import kotlin.Result

/**
 * Unpacks a read Result into the caller's callback; on success the Pair gives the media result and
 * the writing type, and the type defaults to NO_WRITING when null.
 */
internal fun deliverResult(function: (Boolean, OperationMediaResult?, ErrorResponseType?, NfcWritingTypeEnum) -> Unit, result: Result<Pair<OperationMediaResult?, NfcWritingTypeEnum?>>) {
    if (result.isSuccess) {
        try {
            function(
                true,
                result.getOrNull()?.first,
                null,
                result.getOrNull()?.second ?: NfcWritingTypeEnum.NO_WRITING
            )
        } catch (e: Exception) {
            e.toTreat()
        }
    } else {
        try {
            // A failure whose cause is not an Exception, or is missing, is replaced by a generic
            // Exception, so the checks below always have one to test.
            var exc: Exception = result.exceptionOrNull() as? Exception ?: Exception("Unable to execute the function")
            // An RceException carries its own OperationMediaResult and error type, so a failed
            // read can still pass an OperationMediaResult to the caller.
            if (exc is RceException) {
                function(
                    false,
                    exc.operationMediaResult,
                    exc.errorResponseType,
                    NfcWritingTypeEnum.NO_WRITING
                )
            } else {
                // An NfcException supplies its own writing type, with NO_WRITING used when it has
                // none.
                if (exc is NfcException) {
                    val exceptionErrorType = ErrorResponseType(exception = exc)
                    function(
                        false,
                        null,
                        exceptionErrorType,
                        exc.nfcWritingTypeEnum ?: NfcWritingTypeEnum.NO_WRITING
                    )
                } else {
                    val exceptionErrorType = ErrorResponseType(exception = exc)
                    function(false, null, exceptionErrorType, NfcWritingTypeEnum.NO_WRITING)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the callback itself are handed to toTreat instead of
            // propagating into readAsync's completion handler.
            e.toTreat()
        }
    }
}

internal suspend fun readCardCoroutine(rce: RCE, function: (Boolean, OperationMediaResult?, ErrorResponseType?, NfcWritingTypeEnum) -> Unit, activity: Activity, nfcUserInterface: NfcUserInterface) {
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
        // When offline the callback gets NEED_INTERNET_CONNEXION with NO_WRITING, and no read is
        // started.
        if (!result) {
            function(false, null, ErrorResponseType(exceptionMessageObject = ExceptionMessage(GlobalReturnEnum.NEED_INTERNET_CONNEXION.code)), NfcWritingTypeEnum.NO_WRITING)
            return
        }


        // Shares the controller created by managerMediaDetailsCoroutine if present; it is created only
        // when CardSettings.NEW_GATEWAY_DELAY is non-null.
        if (GatewayHolder.mediaOperationController == null) {
            if (CardSettings.NEW_GATEWAY_DELAY == null) {
                throw Exception("Unmanaged new gateway instance")
            } else {
                GatewayHolder.mediaOperationController = MediaOperationController(context, contextWebApi, scope)
            }
        }

        val controller = GatewayHolder.mediaOperationController!!
        controller.readAsync(activity, nfcUserInterface, completionHandler = { result ->
            @Suppress("UNCHECKED_CAST")
            deliverResult(function, result as Result<Pair<OperationMediaResult?, NfcWritingTypeEnum?>>)
        })
    }
    catch (e: Exception) {
        e.toTreat()
        // Errors raised before or while starting readAsync, including the missing-controller
        // exception, reach the callback as a generic message with NO_WRITING.
        function(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")), NfcWritingTypeEnum.NO_WRITING)
    }
}
