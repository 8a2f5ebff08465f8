/*
 * Carries one round of the exchange between an NFC card and the web API. Once the NFC layer
 * reports the card's responses, it posts them to the server and reads the reply to choose the next
 * step: send more commands to the card, fetch a final report, or fail. Each ending path writes a
 * Result into the shared ObjectRef and then calls the completion handler with that same value. A
 * reply with more ISO commands goes back to MediaOperationController.processServerMessage on a
 * Default-dispatcher coroutine, and that call attaches a new callback. Rounds repeat this way
 * until the server sends an end-of-communication message or an error stops them.
 */
package eu.zensarel.rceandroidlibrary.operation

import android.app.Activity

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Response

import eu.zensarel.rceandroidlibrary.logging.Logger
import eu.zensarel.rceandroidlibrary.library.nfc.entities.rapdu
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcOperationsStatus
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.webservice.entities.CmdISOResponseType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RLMessageServerType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.rlMessageClientType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult

import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.nfc.NfcManager
import eu.zensarel.rceandroidlibrary.nfc.NfcManagerProvider
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat

import java.util.ArrayList

import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * processServerMessage builds one per round; result is the ref that call owns, and
 * completionHandler is the caller's handler, passed unchanged from round to round.
 */
internal class MediaOperationCallback(
    private val controller: MediaOperationController,
    private val operationParameters: MediaOperationParameters,
    private val mediaType: OperationMediaType,
    private val result: Ref.ObjectRef<Result<Any?>?>,
    private val completionHandler: (Result<Any?>) -> Unit,
    private val activity: Activity,
    private val userInterface: NfcUserInterface
): NfcOperationsStatus {
    /**
     * Both requests use Retrofit's blocking execute(), so the thread that delivers this callback
     * waits until the server answers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCommandsSent(responses: ArrayList<rapdu>) {
        try {
            //succesfully sent comands to RFID tag
            Logger.log("on command sent ${responses.count()}")

            // With no responses there is nothing to forward, so the round fails at once without
            // contacting the server.
            if(responses.isEmpty()){
                result.element = Result.failure(Exception("Operation did fail"))

                NfcManagerProvider.get()?.clearCallbacks()
                completionHandler(result.element!!)
                return
            }

            var response: Response<RLMessageServerType>?
            try {

                // The card responses are wrapped in CmdISOResponseType with the fixed value 201
                // and posted with the operation parameters; a null client or wrapper leaves
                // request null, so response is null and the non-success branch runs.
                val request =
                    ApiClientProvider.getInstance(controller.context)?.getOtherWrapper(controller.contextWebApiInstance)
                        ?.remoteLoadOperation(
                            controller.contextWebApiInstance,
                            operationParameters,
                            rlMessageClientType(
                                cmdISOResponseType = CmdISOResponseType(
                                    201,
                                    responses.toTypedArray()
                                )
                            )
                        )
                // The unchecked cast is why the method carries the Suppress annotation above.
                response = request?.execute() as Response<RLMessageServerType>?
                if (response?.isSuccessful() == true) {
                    val remoteLoadMessage = response.body()
                    // The reply's command fields pick the next step: ISO commands mean another
                    // round with the card, an end-of-communication marker means the operation is
                    // done, and a reply with neither is treated as an error.
                    if (remoteLoadMessage!!.rlMessageServer.cmdISOCommandType != null) {
                        //chaining


                        controller.coroutineScope.launch(
                            context = Dispatchers.Default
                        ) {

                            // Every chained round gets isBindPayload = true and the same
                            // completionHandler, so the caller's handler is reached only when a
                            // later round ends.
                            controller.processServerMessage(
                                activity,
                                userInterface,
                                remoteLoadMessage.rlMessageServer,
                                operationParameters,
                                mediaType,
                                isBindPayload = true,
                                completionHandler = completionHandler
                            )


                        }
                    } else if (remoteLoadMessage.rlMessageServer.cmdCommunicationEndType != null) {

                        //end communication

                        NfcManagerProvider.get()?.clearCallbacks()
                        //get successfull result
                        var operationMediaReportResponse: Response<OperationMediaResult>?
                        val reportRequest =
                            ApiClientProvider.getInstance(controller.context)?.getOtherWrapper(controller.contextWebApiInstance)
                                ?.getOperationReport(
                                    controller.contextWebApiInstance,
                                    operationParameters,
                                    mediaType
                                )
                        // The report request uses the same parameters plus the media type, and its
                        // result becomes the value of the whole operation.
                        operationMediaReportResponse = reportRequest?.execute() as Response<OperationMediaResult>?
                        if (operationMediaReportResponse?.isSuccessful() == true && operationMediaReportResponse.body() != null) {

                            val nfcManager = NfcManagerProvider.get()

                            // The report's serial number becomes the manager's tagId, or an empty
                            // string when the report has none.
                            nfcManager?.tagId = (
                                operationMediaReportResponse.body()?.serialNumber
                                    ?: ""
                            )

                            result.element =
                                Result.success(operationMediaReportResponse.body()!!)
                            completionHandler(result.element!!)

                            return


                        } else {


                            // A failed or empty report becomes an RceException with the HTTP code
                            // and message; with no response at all these are -1 and an empty
                            // label.
                            val exception = RceException(
                                ErrorResponseType(
                                    exceptionMessageObject =
                                    ExceptionMessage(
                                        ResponseCode = operationMediaReportResponse?.code()
                                            ?: -1,
                                        ResponseLabel = operationMediaReportResponse?.message()
                                            ?: ""
                                    )


                                )

                            )

                            result.element =
                                Result.failure(exception)
                            completionHandler(result.element!!)
                            return
                        }
                    } else {

                        // The HTTP call succeeded but named no next step; if the error body
                        // parses, its message is used, and if no exceptionMessageObject results,
                        // one is built from the HTTP code and message.
                        val gson = Gson()
                        var errorType: ErrorResponseType? =
                            gson.fromJson(response.errorBody()?.string(), ErrorResponseType::class.java)


                        // exceptionMessage holds a JSON string, which is decoded again into
                        // ExceptionMessage by a Gson that reads only @Expose fields.
                        if (!errorType?.exceptionMessage.isNullOrEmpty()) {
                            errorType?.exceptionMessageObject =
                                GsonBuilder().setPrettyPrinting()
                                    .excludeFieldsWithoutExposeAnnotation().create()
                                    .fromJson(errorType.exceptionMessage, ExceptionMessage::class.java)
                        }

                        if (errorType?.exceptionMessageObject == null){
                            errorType = ErrorResponseType(
                                exceptionMessageObject =
                                    ExceptionMessage(
                                        ResponseCode = response.code(),
                                        ResponseLabel = response.message() ?: ""
                                    )
                            )
                        }

                        val exception = RceException(
                            errorType!!
                        )

                        result.element = Result.failure(exception)

                        NfcManagerProvider.get()?.clearCallbacks()

                        completionHandler(result.element!!)
                        return
                    }

                    return

                } else {

                    // On a non-success status the error body is parsed into ErrorResponseType and
                    // its nested message is decoded the same way; anything thrown here is handled
                    // by the catch below.
                    val gson = Gson()
                    val errorType =
                        gson.fromJson(response?.errorBody()?.string(), ErrorResponseType::class.java)


                    if (!errorType.exceptionMessage.isNullOrEmpty()) {
                        errorType.exceptionMessageObject =
                            GsonBuilder().setPrettyPrinting()
                                .excludeFieldsWithoutExposeAnnotation().create()
                                .fromJson(errorType.exceptionMessage, ExceptionMessage::class.java)
                    }

                    val exception = RceException(
                        errorType
                    )


                    result.element = Result.failure(exception)

                    //read failed, should clear


                    NfcManagerProvider.get()?.clearCallbacks()

                    completionHandler(result.element!!)
                    return

                }
            }catch (ex:Exception){

                // Any failure while requesting or parsing becomes an RceException that wraps the
                // caught exception, and the round ends with it.
                Logger.log(ex)

                val exception = RceException(
                    ErrorResponseType(
                        exception = ex
                    )
                )

                result.element = Result.failure(exception)
                NfcManagerProvider.get()?.clearCallbacks()
                completionHandler(result.element!!)
                return

            }

        }catch (ex:Exception){
            // Exceptions that get past the inner handling, including any thrown by the completion
            // handler, are only logged here.
            Logger.log(ex)
        }


    }

    /**
     * The NFC layer calls this when the card exchange fails; the round ends with a generic
     * failure.
     */
    override fun onOperationFailed() {

        try {
            Logger.log("on operation failed")
            result.element = Result.failure(Exception("Operation did fail"))
            try {
                // An NfcManager is created if none exists so clearCallbacks can run; if creating
                // it fails, toTreat handles the error and the steps continue.
                if (NfcManager.instance == null) {
                    NfcManager.instance = NfcManager()
                }
            } catch (ex: Exception) {
                ex.toTreat()
            }
            NfcManager.instance?.clearCallbacks()

            completionHandler(result.element!!)

        } catch (e: Exception) {
            e.toTreat()
        }

    }
}
