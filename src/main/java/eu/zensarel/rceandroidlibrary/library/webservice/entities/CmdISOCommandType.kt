package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.library.nfc.entities.capdu

import java.util.ArrayList

/**
 * Command sent by the webservice, destined to be executed by the Card Operator
 *
 * @property id unique ID of the command
 * @property channel NFC channel through which the nested APDUs have to be executed
 * @property capdu array of APDU commands, destined to be executed by the tag
 */
class CmdISOCommandType(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("capdu")
    var capdu: ArrayList<capdu> = arrayListOf()
)
