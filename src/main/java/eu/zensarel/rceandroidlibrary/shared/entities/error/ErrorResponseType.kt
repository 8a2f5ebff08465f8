package eu.zensarel.rceandroidlibrary.shared.entities.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum

/**
 * Default error response provided throughout the application
 *
 * @property [exceptionMessage] User friendly error message
 * @property [exceptionMessageObject] [ExceptionMessage] that contains the [ExceptionMessage.ResponseCode] of the [GlobalReturnEnum] equivalent and also the description of the [ExceptionMessage.ResponseLabel]
 * @property [stackTrace] Stacktrace of the error
 * @property [exception] Origin of the error
 */
data class ErrorResponseType(
    @Expose
    @SerializedName("exceptionMessage")
    var exceptionMessage: String? = null,

    @Expose
    @SerializedName("exceptionMessageObject")
    var exceptionMessageObject: ExceptionMessage = ExceptionMessage(
        ResponseCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code,
        ResponseLabel = "Unable to execute the function, unknown error occured"
    ),

    @Expose
    @SerializedName("stackTrace")
    var stackTrace: String? = null,

    var exception: Exception? = null,
)
