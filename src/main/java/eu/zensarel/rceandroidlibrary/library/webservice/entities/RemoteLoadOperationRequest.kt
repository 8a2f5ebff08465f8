/*
 * Bundles a ContextWebApi, a MediaOperationParameters and an rlMessageClientType into one
 * Gson-mapped request body. The constructor requires all three, so no field is left unset.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RemoteLoadOperationRequest {
    /**
     * These keys are capitalized and Gson takes them from SerializedName rather than from the
     * property name, so renaming a property leaves the JSON unchanged.
     */
    @SerializedName("ContextWebApi")
    var ContextWebApi: ContextWebApi

    @SerializedName("MediaOperationParameters")
    var MediaOperationParameters: MediaOperationParameters

    @SerializedName("RLMessageClient")
    var RLMessageClient: rlMessageClientType

    constructor (ContextWebApi: ContextWebApi, MediaOperationParameters: MediaOperationParameters, RLMessageClient: rlMessageClientType) {
        this.ContextWebApi = ContextWebApi
        this.MediaOperationParameters = MediaOperationParameters
        this.RLMessageClient = RLMessageClient
    }
}
