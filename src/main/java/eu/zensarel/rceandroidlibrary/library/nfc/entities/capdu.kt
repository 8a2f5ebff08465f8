package eu.zensarel.rceandroidlibrary.library.nfc.entities

import com.google.gson.annotations.SerializedName

/**
 * APDU command sent by the webservice, destined to be executed by the card
 *
 * @property id unique ID of a command
 * @property value value dedicated to this command
 */
class capdu (@SerializedName("id")
             var id: Int,
             @SerializedName("value")
             var value: String)
