package eu.zensarel.rceandroidlibrary.library.nfc.entities

import com.google.gson.annotations.SerializedName

/**
 * APDU responses to the commands sent by the webservice
 *
 * @property id unique ID of the response. Has to match the ID of the corresponding command
 * @property value value dedicated to this response
 */
class rapdu (@SerializedName("id")
             var id: Int,
             @SerializedName("value")
             var value: String)
