/*
 * Requests a basket for one media, given by serial number and unicity, and one user code, sent
 * with the call context under capitalized JSON keys.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestGetBasketWebApi {
    @SerializedName("ContextWebApi")
    var ContextWebApi: ContextWebApi

    @SerializedName("MediaSerialNumber")
    var MediaSerialNumber: String

    @SerializedName("MediaUnicity")
    var MediaUnicity: Int

    /**
     * Non-null, so a user code is always required here.
     */
    @SerializedName("UserCode")
    var UserCode: String

    constructor(ContextWebApi: ContextWebApi, MediaSerialNumber: String, MediaUnicity: Int, UserCode: String) {
        this.ContextWebApi = ContextWebApi
        this.MediaSerialNumber = MediaSerialNumber
        this.MediaUnicity = MediaUnicity
        this.UserCode = UserCode
    }
}
