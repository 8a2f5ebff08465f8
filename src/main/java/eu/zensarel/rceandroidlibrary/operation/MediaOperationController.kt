/*
 * Runs NFC media operations for a card by handing the work to coroutine helpers on the supplied
 * scope and reporting each outcome through a Result callback. readAsync chains a remote read
 * (RemoteWriteCoroutine with the Read media type) into a writing pass (StartNfcWritingCoroutine),
 * while readRemote starts only the writing pass. processServerMessage checks NFC availability,
 * then sends a server message's ISO commands through the provider's manager and leaves completion
 * to MediaOperationCallback. The helpers receive this controller as their contextHolder, and
 * set-up exceptions in each method are turned into a failed Result for the caller.
 */
package eu.zensarel.rceandroidlibrary.operation

import android.app.Activity
import android.content.Context
import android.util.Pair

import eu.zensarel.rceandroidlibrary.logging.Logger
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.rlMessageServer
import eu.zensarel.rceandroidlibrary.shared.entities.error.NfcException
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

import eu.zensarel.rceandroidlibrary.nfc.NfcManager
import eu.zensarel.rceandroidlibrary.nfc.NfcManagerProvider
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat

import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Keeps the Android context, the web API context and the coroutine scope as public properties;
 * each helper coroutine is given the whole controller as contextHolder.
 */
internal class MediaOperationController(
    val context: Context,
    val contextWebApiInstance: ContextWebApi,
    val coroutineScope: CoroutineScope
) {
    //mediaoperation read

    fun readAsync(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        completionHandler: (Result<Any?>) -> Unit
    ) {

        // The outer catch covers exceptions thrown on the calling thread during set-up and reports
        // them as an NfcException with NO_WRITING, whatever the exception caught was.
        try {
            // This ref holds the completed result. A separate ref, operationResult, holds the read's
            // result.
            val result: Ref.ObjectRef<Result<Any?>?> =
                Ref.ObjectRef<Result<Any?>?>()

            // Creates the shared NfcManager only if none exists; if construction throws, the
            // exception is treated here and the read goes on, and the null-safe onCreate call
            // below then does nothing.
            try {
                if (NfcManager.instance == null) {
                    NfcManager.instance =
                        NfcManager()
                }
            } catch (ex: Exception) {
                ex.toTreat()
            }

            NfcManager.instance?.onCreate()

            // The caller's handler is wrapped: after a successful read, the card's pending operations
            // are written on a new coroutine before the caller gets the result.
            val handler: (Result<Any?>) -> Unit =
                { completionResult ->
                    Logger.log("ASK OPERATION ASYNC ON COMPLETION HANDLER")

                    coroutineScope.launch(context = Dispatchers.Default) {
                        // On success the writing pass runs with initializeFirst set to true. Its
                        // Result is mapped so that a Pair whose first element is null gets the
                        // read's value in its place: a read giving R and a write giving Pair(null,
                        // S) reach the caller as Pair(R, S). Any other value, and any write
                        // failure, passes through unchanged.
                        completionResult.onSuccess { mediaResult ->
                            StartNfcWritingCoroutine(true, this@MediaOperationController, Ref.ObjectRef(), { written ->
                                result.element = written.map { if (it is Pair<*, *> && it.first == null) Pair(mediaResult, it.second) else it }
                                // The !! cannot throw here because result.element was assigned on
                                // the line above.
                                completionHandler(result.element!!)
                            }, activity, nfcUserInterface).run()
                        }.onFailure {
                            // A failed read skips the writing pass and goes to the caller
                            // unchanged.
                            completionHandler(completionResult)
                        }
                    }
                }

            val operationResult: Ref.ObjectRef<Result<Any?>?> =
                Ref.ObjectRef<Result<Any?>?>()

            //MediaType READ
            coroutineScope.async(context = Dispatchers.Default) {
                // Reads with an empty operation list and a fresh result ref. Its callback feeds
                // the wrapped handler, so on success the caller is answered only after the writing
                // pass.
                RemoteWriteCoroutine(
                    contextHolder = this@MediaOperationController,
                    mediaType = OperationMediaType.Read,
                    operations = arrayOf(),
                    activity = activity,
                    nfcInterface = nfcUserInterface,
                    resultRef = Ref.ObjectRef(),
                    callback = { operationResult.element = it; handler(it) }
                ).run()

            }

        }catch (ex:Exception){
            ex.toTreat()
            completionHandler(
                (Result.failure(
                    NfcException(
                        NfcWritingTypeEnum.NO_WRITING
                    )
                ))
            )
        }
    }

    /**
     * Runs only the writing pass, with initializeFirst false, and forwards its Result unchanged
     * after storing it. Unlike readAsync, it neither creates the NfcManager nor calls onCreate.
     */
    fun readRemote(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        completionHandler: (Result<Any?>) -> Unit
    ) {
        try {
            val result: Ref.ObjectRef<Result<Any?>?> =
                Ref.ObjectRef<Result<Any?>?>()

            coroutineScope.async(context = Dispatchers.Default) {
                StartNfcWritingCoroutine(
                    initializeFirst = false,
                    contextHolder = this@MediaOperationController,
                    resultRef = Ref.ObjectRef(),
                    callback = { result.element = it; completionHandler(it) },
                    activity = activity,
                    nfcInterface = nfcUserInterface
                ).run()
            }
        } catch (ex: Exception) {
            ex.toTreat()

            completionHandler(
                (Result.failure(
                    NfcException(
                        NfcWritingTypeEnum.NO_WRITING
                    )
                ))
            )
        }


    }

    /**
     * Sends the ISO commands of a server message to the card and hands completion to
     * MediaOperationCallback. That callback receives this controller, the parameters, the media
     * type, the shared result ref, the caller's handler, the activity and the interface.
     */
    internal fun processServerMessage(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        server: rlMessageServer,
        mediaOperationParameterResult: MediaOperationParameters,
        operationMediaType: OperationMediaType,
        isBindPayload: Boolean,
        completionHandler: (Result<Any?>) -> Unit
    ) {

        val result: Ref.ObjectRef<Result<Any?>?> =
            Ref.ObjectRef<Result<Any?>?>()

        try {


            // If there is no manager, NFC is treated as unavailable and the failure is reported
            // below.
            val nfcAvailable = NfcManagerProvider.get()?.isNfcAvailable(
                activity
            ) ?: false


            // After reporting that NFC is off, the function returns without sending commands.
            if (!nfcAvailable){
                Logger.log("NFC NOT ENABLED")

                // The interface is told NFC_NOT_ACTIVATED first, then the handler gets a failure
                // carrying the same status code.
                nfcUserInterface.onNewStatus(
                    NfcStatusCode.NFC_NOT_ACTIVATED
                )

                result.element = Result.failure(
                    NfcException(nfcStatusCode = NfcStatusCode.NFC_NOT_ACTIVATED)
                )
                completionHandler(result.element!!)
                return
            }

            // A null cmdISOCommandType or a null capdu list is sent as an empty command list
            // rather than being reported as a failure.
            Logger.log( "WILL SEND COMMANDS")
            //send the ISO commands to the RFID card
            NfcManagerProvider.get()?.sendCommands(
                activity,
                operationMediaType,
                nfcUserInterface,
                commands = server.cmdISOCommandType?.capdu ?: arrayListOf(),
                MediaOperationCallback(
                    this,
                    mediaOperationParameterResult,
                    operationMediaType,
                    result,
                    completionHandler,
                    activity,
                    nfcUserInterface
                )
            )
        } catch (ex: Exception) {

            ex.toTreat()
            // On a synchronous failure the result is recorded and passed to completionHandler.
            result.element = Result.failure(ex)

            // Before callbacks are cleared, the shared manager is created if missing. If
            // construction throws, the exception is treated here and clearCallbacks is skipped
            // through the null-safe call, but the handler below is still called.
            try {

                if (NfcManager.instance == null) {
                    NfcManager.instance =
                        NfcManager()
                }
            } catch (ex: Exception) {
                ex.toTreat()
            }

            NfcManager.instance?.clearCallbacks()
            completionHandler(result.element!!)
        }

        // Logged both after commands are handed off and after a caught failure, but not after the
        // early return when NFC is unavailable.
        Logger.log("on end of function remoteLoadingReadAsync")
    }

}
