/*
 * Gson-mapped message holding one command id, left at 0 when absent.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class CmdCommunicationEndType (
    @SerializedName("cmdId")
    var cmdId : Int = 0
)
