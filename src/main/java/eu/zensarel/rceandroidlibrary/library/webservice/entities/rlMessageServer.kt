/*
 * Gson holder for a server message made of three optional command objects and three strings.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

/**
 * aid and transactionId default to an empty string but selectAnswer to null, so readers must
 * handle both empty and null values.
 */
class rlMessageServer(
    @SerializedName("cmdISOCommandType")
    var cmdISOCommandType: CmdISOCommandType? = null,

    @SerializedName("cmdErrorType")
    var cmdErrorType: CmdErrorType? = null,

    @SerializedName("cmdCommunicationEndType")
    var cmdCommunicationEndType: CmdCommunicationEndType? = null,

    @SerializedName("aid")
    var aid: String? = "",

    @SerializedName("selectAnswer")
    var selectAnswer: String? = null,

    @SerializedName("transactionId")
    var transactionId: String? = ""
)
