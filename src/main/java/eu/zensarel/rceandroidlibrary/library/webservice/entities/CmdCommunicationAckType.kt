/*
 * Gson-mapped acknowledgement pairing an ACK code with an id, both defaulting to 0.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class CmdCommunicationAckType (
    @SerializedName("ACKCode")
    var ACKCode : Int = 0,
    @SerializedName("id")
    var id : Int = 0
)
