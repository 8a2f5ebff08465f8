/*
 * Gson-mapped error report tying a numeric error code and text to a command id.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

class CmdErrorType (
    @SerializedName("cmdId")
    var cmdId : Int = 0,
    @SerializedName("errorCode")
    var errorCode : Int = 0,
    @SerializedName("text")
    var text : String = ""
)
