/*
 * Gson-mapped response grouping the rapdu results of one command under that command's id.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.library.nfc.entities.rapdu

/**
 * The rapdu array starts empty when the JSON has no rapdu key.
 */
class CmdISOResponseType (
    @SerializedName("id")
    var id : Int = 0,
    @SerializedName("rapdu")
    var rapdu : Array<rapdu> = arrayOf()
)
