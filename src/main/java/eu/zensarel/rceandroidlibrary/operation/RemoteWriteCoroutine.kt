/*
 * Runs a two-step remote write over blocking Retrofit calls and reports the outcome through a
 * callback. First it asks the web API for an operation on the current NFC media. If an operation
 * id comes back, it requests the remote load message for that operation and hands the server
 * message to the controller's processServerMessage with binding enabled. The controller supplies
 * the application context, the web API context and the message processing. Every failure path
 * stores a failed Result in resultRef and then invokes the callback, while the success path leaves
 * the reporting to processServerMessage.
 */
package eu.zensarel.rceandroidlibrary.operation

import android.app.Activity

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.webservice.entities.CmdPODescriptionType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.LanguageSpecified
import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RLMessageServerType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.rlMessageClientType
import eu.zensarel.rceandroidlibrary.logging.Logger
import eu.zensarel.rceandroidlibrary.nfc.NfcManagerProvider
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

import kotlin.jvm.internal.Ref

import retrofit2.Response

internal class RemoteWriteCoroutine(private val contextHolder: MediaOperationController,
                           private val mediaType: OperationMediaType,
                           private val operations: Array<PendingOperation>,
                           private val activity: Activity,
                           private val nfcInterface: NfcUserInterface,
                           private var resultRef: Ref.ObjectRef<Result<Any?>>,
                           private val callback: (Result<Any?>) -> Unit) {

    /**
     * run blocks the calling thread on each execute call, which is why WritingTypeCoroutine
     * launches it on the IO dispatcher; the suppression covers the casts of the execute results to
     * generic Response types.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun run(){
        // Any exception thrown below, such as from a network call or a JSON parse, is turned into
        // a failed Result by the catch at the end.
        try {

            val retrofit = ApiClientProvider.getInstance(contextHolder.context)

            // The media serial number falls back to an empty string when there is no NFC manager
            // instance or no tag id.
            val result: Response<MediaOperationParameters>? = retrofit?.getOtherWrapper(contextHolder.contextWebApiInstance)
                ?.askOperation(
                    contextWebApi = contextHolder.contextWebApiInstance,
                    mediaSerialNumber = NfcManagerProvider.get()?.tagId ?:"",
                    mediaUnicityId = 0,
                    operationMediaType = this.mediaType,
                    operations = operations)
                ?.execute() as Response<MediaOperationParameters>?

            if ((result != null) && result.isSuccessful) {
                Logger.log("ASK OPERATION REQUEST SUCCESS")

                val body = result.body()

                // An empty operation id counts as a failure: the else branch reports an error
                // built from this response's HTTP code and message.
                if (body != null && body.operationId.isNotEmpty()) {
                    Logger.log("will do a remote loading operation")

                    // The ask response body is passed back unchanged as the operation parameters,
                    // so the load request carries the same operation id.
                    val loadResponse: Response<RLMessageServerType>? = ApiClientProvider.getInstance(contextHolder.context)
                        ?.getOtherWrapper(contextHolder.contextWebApiInstance)
                        ?.remoteLoadOperation(
                            contextWebApi = contextHolder.contextWebApiInstance,
                            mediaOperationParameter = body,
                            rlMessageClient = rlMessageClientType(
                                CmdPODescriptionType(200, LanguageSpecified.fre)))?.execute() as Response<RLMessageServerType>?

                    if ((loadResponse != null) && loadResponse.isSuccessful) {
                        Logger.log("remote result success")

                        val loadBody = loadResponse.body()

                        // A body is accepted only when the server message has no command error
                        // type; a present error type is reported the same way as a missing body.
                        if ((loadBody != null) && (loadBody.rlMessageServer.cmdErrorType == null)) {
                            Logger.log("WILL LAUNCH ANOTHER COROUTINE")

                            // On this path the outcome is decided by processServerMessage, whose
                            // result is forwarded to callback as it is; resultRef is not set here.
                            contextHolder.processServerMessage(
                                activity = activity,
                                nfcUserInterface = nfcInterface,
                                server = loadBody.rlMessageServer,
                                mediaOperationParameterResult = body,
                                operationMediaType = mediaType,
                                isBindPayload = true
                            ) { result ->
                                callback(result)
                            }
                        } else {
                            Logger.log("FAIL TO GET REMOTE RESULT BODY")

                            val errorResponse = ErrorResponseType(
                                exceptionMessageObject = ExceptionMessage(
                                    result.code(),
                                    result.message() ?: ""
                                )
                            )
                            resultRef.element = Result.failure(RceException(errorResponse))
                            callback(resultRef.element)
                        }

                    } else {

                        Logger.log("remote result failure")

                        val errorResponse = ErrorResponseType(
                            exceptionMessageObject = ExceptionMessage(
                                result.code(),
                                result.message() ?: ""
                            )
                        )
                        resultRef.element = Result.failure(RceException(errorResponse))
                        callback(resultRef.element)
                    }

                } else {
                    val errorResponse = ErrorResponseType(
                        exceptionMessageObject = ExceptionMessage(
                            result.code(),
                            result.message() ?: ""
                        )
                    )
                    resultRef.element = Result.failure(RceException(errorResponse))
                    callback(resultRef.element)
                }

            } else {

                // An unsuccessful ask response is expected to carry ErrorResponseType JSON in its
                // error body. Its exceptionMessage field is itself a JSON string, so when it is
                // non-empty it is parsed again into exceptionMessageObject, and only fields marked
                // with Expose are read.
                val errorResponse: ErrorResponseType = Gson().fromJson(
                    result?.errorBody()?.string(),
                    ErrorResponseType::class.java)

                errorResponse.exceptionMessage?.let {
                    if(it.isNotEmpty()) {
                        errorResponse.exceptionMessageObject = GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation()
                            .create()
                            .fromJson(errorResponse.exceptionMessage, ExceptionMessage::class.java)
                    }
                }

                resultRef.element = Result.failure(RceException(errorResponse))
                callback(resultRef.element)
            }

        } catch (e: Exception) {
            // Failures from anywhere in the steps above end here, so the caller always receives
            // them as a failed Result instead of an exception.
            resultRef.element = Result.failure(e)
            callback(resultRef.element)
        }
    }
}
