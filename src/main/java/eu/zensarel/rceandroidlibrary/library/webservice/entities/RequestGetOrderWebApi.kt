/*
 * Requests orders for a user code across several media, with the call context, as one Gson-mapped
 * body.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestGetOrderWebApi {
    @SerializedName("ContextWebApi")
    var ContextWebApi: ContextWebApi

    /**
     * The Supports entries are sent as a JSON array under the key "Medias".
     */
    @SerializedName("Medias")
    var Medias: Array<Supports>

    @SerializedName("UserCode")
    var UserCode: String

    constructor(ContextWebApi: ContextWebApi, Medias: Array<Supports>, UserCode: String) {
        this.ContextWebApi = ContextWebApi
        this.Medias = Medias
        this.UserCode = UserCode
    }
}
