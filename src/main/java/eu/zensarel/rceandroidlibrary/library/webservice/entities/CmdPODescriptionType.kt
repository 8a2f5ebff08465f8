/*
 * Gson-mapped description of the client: card ATR, language, device name, OS and software version.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so language stays fre unless the JSON sets it.
 */
class CmdPODescriptionType (
    @SerializedName("id")
    var id : Int = 0,
    @SerializedName("language")
    var language : LanguageSpecified = LanguageSpecified.fre,
    @SerializedName("atr")
    var atr : String = "",
    @SerializedName("clientDeviceName")
    var clientDeviceName : String = "",
    @SerializedName("clientOS")
    var clientOS : String = "",
    @SerializedName("clientSWVersion")
    var clientSWVersion : String = ""
)
