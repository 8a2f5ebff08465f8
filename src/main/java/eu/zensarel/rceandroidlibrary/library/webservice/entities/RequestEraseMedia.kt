/*
 * Names the media to erase by serial number and unicity, with the call context, under capitalized
 * JSON keys.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestEraseMedia {
    @SerializedName("ContextWebApi")
    var ContextWebApi: ContextWebApi

    /**
     * Together with MediaUnicity, this identifies the media.
     */
    @SerializedName("MediaSerialNumber")
    var MediaSerialNumber: String

    @SerializedName("MediaUnicity")
    var MediaUnicity: Int

    constructor(ContextWebApi: ContextWebApi,MediaSerialNumber: String, MediaUnicity: Int) {
        this.ContextWebApi = ContextWebApi
        this.MediaSerialNumber = MediaSerialNumber
        this.MediaUnicity = MediaUnicity
    }
}
