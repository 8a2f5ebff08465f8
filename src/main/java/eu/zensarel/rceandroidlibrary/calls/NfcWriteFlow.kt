/*
 * Checks network availability, then starts a remote read with NFC through the media operation
 * controller and reports through a four-slot callback: success flag, media result, error and
 * writing type. Without a connection the callback gets the NEED_INTERNET_CONNEXION code and
 * NO_WRITING, and nothing else runs. The read's outcome comes back as a Result in a lambda rather
 * than being awaited. Failure paths report NO_WRITING unless an NfcException supplies its own
 * type. A throw from the callback inside that lambda goes only to toTreat, with no second report.
 */
package eu.zensarel.rceandroidlibrary.calls

import android.app.Activity
import android.util.Pair
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.NfcException
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat

suspend fun RCE.NfcWriteFlow(
    callback: (Boolean, OperationMediaResult?, ErrorResponseType?, NfcWritingTypeEnum) -> Unit,
    activity: Activity,
    nfcUserInterface: NfcUserInterface
) {
    try {
        refreshStartTime()

        // Suspends until the availability test resolves to a Boolean.
        val isInternetConnected = GatewayFactory.testNetworkAvailability(
            context,
            contextWebApi,
            rceCoroutineScope
        ).await()

        if (!isInternetConnected) {
            callback(
                false,
                null,
                ErrorResponseType(
                    exceptionMessageObject = ExceptionMessage(
                        ResponseCode = GlobalReturnEnum.NEED_INTERNET_CONNEXION.code
                    )
                ),
                NfcWritingTypeEnum.NO_WRITING
            )
            // Returning here means no controller is fetched and no NFC read starts.
            return
        }

        GatewayHolder.getMediaOperationController(
            context = context,
            contextWebApi = contextWebApi,
            coroutineScope = rceCoroutineScope
        ).readRemote(
            activity = activity,
            nfcUserInterface = nfcUserInterface
        ) { result ->
            (result).onSuccess {
                try {
                    // The success value is read as an android.util.Pair of media result and
                    // writing type; a null value gives a null media result and NO_WRITING.
                    @Suppress("UNCHECKED_CAST")
                    callback(
                        true,
                        (result.getOrNull() as Pair<OperationMediaResult, NfcWritingTypeEnum>?)?.first,
                        null,
                        (result.getOrNull() as Pair<OperationMediaResult, NfcWritingTypeEnum>?)?.second ?: NfcWritingTypeEnum.NO_WRITING
                    )
                } catch (exception: Exception) {
                    exception.toTreat()
                }
            }.onFailure { errorValue ->
                when(val error = errorValue as? Exception ?: Exception("Unable to execute the function")) {
                    is RceException -> {
                        try {
                            // An RceException can carry an operationMediaResult, so a failure can
                            // still hand a media result to the caller.
                            callback.invoke(
                                false,
                                error.operationMediaResult,
                                error.errorResponseType,
                                NfcWritingTypeEnum.NO_WRITING
                            )
                        } catch (exception: Exception) {
                            exception.toTreat()
                        }
                    }
                    else -> {
                        try {
                            // Non-Exception throwables arrive here as a new generic Exception. For
                            // example, an NfcException whose nfcWritingTypeEnum is null is
                            // reported as false, null, an ErrorResponseType wrapping it, and
                            // NO_WRITING.
                            callback.invoke(
                                false,
                                null,
                                ErrorResponseType(
                                    exception = error
                                ),
                                when(error) {
                                    is NfcException -> error.nfcWritingTypeEnum ?: NfcWritingTypeEnum.NO_WRITING
                                    else -> NfcWritingTypeEnum.NO_WRITING
                                }
                            )
                        } catch (exception: Exception) {
                            exception.toTreat()
                        }
                    }
                }
            }
        }
    } catch (exception: Exception) {
        exception.toTreat()
        // Catches failures from the network test, the controller lookup or the call to readRemote
        // itself, and reports a generic error with NO_WRITING.
        callback.invoke(
            false,
            null,
            ErrorResponseType(
                exception = Exception("Unable to execute the function")
            ),
            NfcWritingTypeEnum.NO_WRITING
        )
    }
}
